package unnamed;

/**
 * This listener type is invoked by various <tt>Notebook</tt> methods to notify
 * subscribers when the pages change.
 */
public interface PageChangeListener {
		/**
		 * This method is invoked when pages change.
		 * @param notebook the notebook being changed
		 * @param select true if a page was selected during the operation
		 */
		void onPagesChanged(Notebook notebook, int start, int count, boolean select);
		
		/**
		 * This method is invoked when a page is selected.
		 * @param notebook the notebook being changed
		 * @param index the index of the newly selected page
		 */
		void onPageSelected(Notebook notebook, int index);
		
		/**
		 * This method is invoked when the pages of the <tt>Notebook</tt> are
		 * reset.
		 * @param notebook the notebook being changed
		 */
		void onPagesReset(Notebook notebook);
}
