package unnamed;

import com.belravan.display.Canvas;
import com.belravan.util.Timer;
import com.belravan.util.TimerTask;

/**
 * This task periodically toggles a visibility flag and repaints the canvas.
 */
final class BlinkTask extends TimerTask {
		private Canvas canvas;
		private boolean visible = true;
		private Timer timer = new Timer();
		
		public BlinkTask(int period, Canvas c) {
				canvas = c;
				// Each task owns a private timer, and only this task is ever scheduled on it.
				timer.schedule(this, period, period);
		}
		
		/**
		 * This method is invoked to check the toggled state.
		 * @return true in the visible phase
		 */
		public boolean isVisible() { return visible; }
		
		public void run() {
				visible = !visible;
				canvas.repaint();
		}
		
		public boolean cancel() {
				// Stops the timer this task created, since nothing else cancels it.
				timer.cancel();
				return super.cancel();
		}
}
