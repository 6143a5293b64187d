/*
 * Forwards each page-change callback to two listeners, finishing the first call before starting
 * the second. This lets the second listener see any notebook state the first one changed.
 */
package unnamed;

/**
 * This is a <tt>PageChangeListener</tt> that ensures two listeners are notified
 * in a specific order.
 */
final class CompositePageListener implements PageChangeListener {
		/**
		 * Neither field is null-checked, so a null listener fails with NullPointerException on the
		 * first notification.
		 */
		PageChangeListener first, second;
		
		CompositePageListener(PageChangeListener first,
				PageChangeListener second) {
				this.first = first;
				this.second = second;
		}
		
		public void onPagesChanged(Notebook notebook, int start, int count,
				boolean select) {
				first.onPagesChanged(notebook, start, count, select);
				second.onPagesChanged(notebook, start, count, select);
		}
		
		public void onPageSelected(Notebook notebook, int page) {
				first.onPageSelected(notebook, page);
				second.onPageSelected(notebook, page);
		}
		
		public void onPagesReset(Notebook notebook) {
				first.onPagesReset(notebook);
				second.onPagesReset(notebook);
		}
}
