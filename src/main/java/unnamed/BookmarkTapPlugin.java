package unnamed;

import com.belravan.buttons.Bookmarkable;
import com.belravan.display.Transition;
import com.belravan.event.PaperEvent;
import com.belravan.event.PenTipEvent;
import com.belravan.penlet.AbstractPenletPlugin;
import com.belravan.penlet.Penlet;
import com.belravan.ui.MediaPlayer;

import java.util.Hashtable;

/**
 * This <tt>PenletPlugin</tt> shows the associated notebook page when a
 * registered <tt>Bookmarkable</tt> area on paper is tapped.  A tap sound may be
 * played while the notebook shows the new page, and another sound may be
 * played after the delay.
 */
public class BookmarkTapPlugin extends AbstractPenletPlugin {
		/**
		 * Maps a bookmark area id, boxed as Integer, to the page to show. A later registration
		 * with the same id replaces the earlier one.
		 */
		private Hashtable pageTargets = new Hashtable();
		private long delayMillis = 1000;
		private String tapSound, delayedSound;
		private MediaPlayer player;
		
		public BookmarkTapPlugin(Penlet penlet) { super(penlet, false); }
		
		/**
		 * This method sets the specified bookmark on the specified notebook page.
		 * @param notebook the notebook containing the bookmark
		 * @param index the notebook page to set the bookmark on
		 * @param bookmark the new bookmark to set for the page
		 * @param listening true to play the delayed sound and show the page
		 * once the transition is complete
		 */
		public void registerBookmark(Notebook notebook, int index,
				Bookmarkable bookmark, boolean listening) {
				notebook.setBookmarkable(index, bookmark);
				// A null bookmark is still set on the notebook, but it leaves any earlier tap
				// mapping in place.
				if (bookmark != null)
						pageTargets.put(new Integer(bookmark.getBookmarkAreaId()),
								new PageTarget(notebook, index, listening));
		}
		
		/**
		 * This convenience method simply calls
		 * {@link #registerBookmark(Notebook,int,Bookmarkable,boolean)} with the
		 * index specifying the last page in the notebook.
		 */
		public void registerBookmark(Notebook notebook,
				Bookmarkable bookmark, boolean listening) {
				// Targets the last page. With an empty notebook the index passed on is -1.
				registerBookmark(notebook, notebook.getPageCount()-1, bookmark,
						listening);
		}
		
		/**
		 * This method sets the sound file to play
		 * when the bookmark gets tapped.
		 */
		public void setTapSound(String inTapSound){
				tapSound = inTapSound;
				// The player is created once, on first need, and both sounds share it.
				if (tapSound != null && player == null)
						player = MediaPlayer.newInstance(getPenlet());
		}
		
		/**
		 * This method sets the sound file to play
		 * when focus change is complete.
		 */
		public void setDelayedSound(String inSound){
				delayedSound = inSound;
				if (delayedSound != null && player == null)
						player = MediaPlayer.newInstance(getPenlet());
		}
		
		public boolean onPenTipEvent(PenTipEvent event) {
				switch (event.getId()) {
						case 100:
								// The cast assumes every event with this id is a PaperEvent that
								// carries a region.
								PageTarget target = (PageTarget)pageTargets.get(
										new Integer(((PaperEvent)event).getRegion().getAreaId()));
								if (target != null) {
										if (tapSound != null && player != null) 
												player.play(tapSound);
										target.notebook.setCurrentPage(target.page);
										target.notebook.show(getDisplay(), Transition.DEFAULT);
										// Only listening targets reach showPage. The bookmark
										// check gates just the delay and the delayed sound.
										if (target.playSound) {
												Bookmarkable bookmark = target.notebook.getBookmark(target.page);
												if (bookmark != null) {
														if (delayMillis > 0)
																try {
																		// Sleeps on the calling thread for the whole delay.
																		// An interrupt returns at once, so neither the
																		// delayed sound nor showPage happens.
																		Thread.sleep(delayMillis);
																} catch (InterruptedException e) {
																		return false;
																}
														if (delayedSound != null && player != null)
																player.play(delayedSound);	
												}
												target.notebook.showPage(target.page,
														getDisplay(), null);	
										}
								}
								break;
				}
				// Returns false for every event, whether or not a target matched.
				return false;
		}
}
