// Stand-in for the pen's SDK: the page of Anoto paper a pen event happened on.
package com.belravan.afp;

public class PageInstance {
}
