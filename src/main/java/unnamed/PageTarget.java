package unnamed;

/**
 * This class is used to store <tt>Notebook</tt> pages associated with tap
 * targets.
 */
final class PageTarget {
		/**
		 * One tap target. playSound holds the listening flag given at registration.
		 */
		Notebook notebook;
		int page;
		boolean playSound;
		
		PageTarget(Notebook notebook, int page, boolean playSound) {
				this.notebook = notebook;
				this.page = page;
				this.playSound = playSound;
		}
}
