/*
 * Keeps an image notebook's focus image in step with its current page. Selecting a page moves the
 * focus there and shows the browse list again. A change that selects a page is pulled back to the
 * focused page when focus syncing is on.
 */
package unnamed;

import com.belravan.display.Transition;

/**
 * This listener keeps the focused item of an <tt>ImageNotebook</tt> in step
 * with its page selection.
 */
final class ImageNotebookListener implements PageChangeListener {
		
		private final ImageNotebook owner;
		
		ImageNotebookListener(ImageNotebook imagebook) {
				owner = imagebook;
		}
		
		public void onPagesReset(Notebook notebook) {}
		
		public void onPagesChanged(Notebook notebook, int index, int count,
				boolean select) {
				// Acts only when the focused index is a valid page that differs from the current
				// one, so -1 is never set as the page.
				if (select && ImageNotebook.isSyncFocus(owner) &&
						0 <= ImageNotebook.getFocusedPage(owner) &&
						ImageNotebook.getFocusedPage(owner) < owner.getPageCount() &&
			notebook.getCurrentPage() != ImageNotebook.getFocusedPage(owner))
								notebook.setCurrentPage(ImageNotebook.getFocusedPage(owner));
		}
		
		public void onPageSelected(Notebook notebook, int page) {
				// With animation off, selecting a page leaves the focus image where it was.
				if (ImageNotebook.getFocusedPage(owner) != page && ImageNotebook.isAnimate(owner)) {
						owner.setFocusedPage(page);
						ImageNotebook.getDisplay(owner).setTransition(Transition.DEFAULT);
						ImageNotebook.getDisplay(owner).setCurrent(owner.getBrowseList());
				}
		}
}
