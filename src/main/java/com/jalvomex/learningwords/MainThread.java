/*
 * Renders the game panel on its own thread: each pass locks the surface's canvas, draws the panel
 * while holding the holder's monitor, then posts the frame.
 */
package com.jalvomex.learningwords;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Game loop: while running, draws the panel on the surface's canvas.
 */
public class MainThread extends Thread {

	private SurfaceHolder surfaceHolder;
	private MainGamePanel gamePanel;
	/**
	 * Volatile so that setRunning(false) from another thread ends the loop. It starts false, so
	 * setRunning(true) must come before start() or run returns at once.
	 */
	private volatile boolean running;

	public MainThread(SurfaceHolder surfaceHolder, MainGamePanel gamePanel) {
		this.surfaceHolder = surfaceHolder;
		this.gamePanel = gamePanel;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				try {
					synchronized (surfaceHolder) {
						gamePanel.onDraw(canvas);
					}
				} finally {
					// In finally, so the surface is unlocked even when drawing throws.
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
