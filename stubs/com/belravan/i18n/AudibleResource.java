// Stand-in for the pen's SDK: a resource that can be heard.
package com.belravan.i18n;

public interface AudibleResource {
}
