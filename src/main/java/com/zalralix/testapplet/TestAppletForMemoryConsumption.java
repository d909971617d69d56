/*
 * Shows a status pane, then reads three applet parameters: a block size in KB, a reallocation
 * period and a touch period, both in milliseconds. Two java.util.Timer threads share a set of byte
 * blocks under one fair lock. One repeatedly clears the set and refills it with blocks until
 * allocation fails. The other writes into every block, one byte per 4096. Each timer run posts a
 * timestamped message to the pane through invokeLater. destroy cancels both timers, and start
 * builds everything only once.
 */
package com.zalralix.testapplet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.math.BigInteger;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.JApplet;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class TestAppletForMemoryConsumption extends JApplet {

	/**
	 * Set once start has built, or queued the building of, the UI and timers.
	 */
	private volatile boolean componentsInited = false;

	/**
	 * Arrays hash by identity, so blocks of equal size and content are all kept as separate
	 * entries. Both timer tasks reach the set only while holding memoryConsumedLock.
	 */
	private volatile Set<byte[]> memoryConsumed = new HashSet<byte[]>();
	/**
	 * With fairness on, the longest-waiting thread gets the lock next, so neither timer can keep
	 * the other out.
	 */
	private volatile ReentrantLock memoryConsumedLock = new ReentrantLock(true);

	private volatile Timer memoryToUseReallocationIntervalTimer;

	private volatile Timer memoryToUseTouchIntervalTimer;

	private void initComponents() {

		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(ClassNotFoundException ex) {
			// ignore
		}
		catch(InstantiationException ex) {
			// ignore
		}
		catch(IllegalAccessException ex) {
			// ignore
		}
		catch(UnsupportedLookAndFeelException ex) {
			// ignore
		}

		setLayout(new BorderLayout());

		getContentPane().setBackground(Color.white);

		final JEditorPane editorPane = new JEditorPane("text/plain", "This is a message from the Zalralix Memory Consumption Test Applet. If you see this, then the Zalralix Memory Consumption Test Applet has been started.");
		editorPane.setBorder(new CompoundBorder(new LineBorder(Color.black), new EmptyBorder(2, 2, 2, 2)));
		editorPane.setEditable(false);
		getContentPane().add(editorPane, BorderLayout.CENTER);

		invalidate();
		validate();
		repaint();

		// The pane is already added, so a parameter error below can be reported in it.
		try {
			final String memoryToUseParameterValue = getParameter("memoryToUse");
			// A missing parameter becomes null and is rejected below. A non-numeric one makes
			// BigInteger throw NumberFormatException, which the catch at the end reports in the
			// pane.
			final BigInteger memoryToUse = memoryToUseParameterValue != null ? new BigInteger(memoryToUseParameterValue) : null;
			final String memoryToUseReallocationIntervalParameterValue = getParameter("memoryToUseReallocationInterval");
			final BigInteger memoryToUseReallocationInterval = memoryToUseReallocationIntervalParameterValue != null ? new BigInteger(memoryToUseReallocationIntervalParameterValue) : null;
			final String memoryToUseTouchIntervalParameterValue = getParameter("memoryToUseTouchInterval");
			final BigInteger memoryToUseTouchInterval = memoryToUseTouchIntervalParameterValue != null ? new BigInteger(memoryToUseTouchIntervalParameterValue) : null;
			// memoryToUse must lie in 0..Integer.MAX_VALUE / 1024 so that the block size in bytes
			// fits an int; each interval must lie in 1..Integer.MAX_VALUE, as Timer.schedule refuses
			// a period below 1.
			if(memoryToUse == null || memoryToUse.compareTo(BigInteger.valueOf(Integer.MAX_VALUE / 1024)) > 0 || memoryToUse.compareTo(BigInteger.valueOf(0)) < 0) {
				throw new NumberFormatException(memoryToUse != null ? "memoryToUse ('" + memoryToUse + "') out of range" : "memoryToUse missing");
			}
			if(memoryToUseReallocationInterval == null || memoryToUseReallocationInterval.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) > 0 || memoryToUseReallocationInterval.compareTo(BigInteger.valueOf(0)) <= 0) {
				throw new NumberFormatException(memoryToUseReallocationInterval != null ? "memoryToUseReallocationInterval ('" + memoryToUseReallocationInterval + "') out of range" : "memoryToUseReallocationInterval missing");
			}
			if(memoryToUseTouchInterval == null || memoryToUseTouchInterval.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) > 0 || memoryToUseTouchInterval.compareTo(BigInteger.valueOf(0)) <= 0) {
				throw new NumberFormatException(memoryToUseTouchInterval != null ? "memoryToUseTouchInterval ('" + memoryToUseTouchInterval + "') out of range" : "memoryToUseTouchInterval missing");
			}

			assert memoryToUse != null;
			assert memoryToUseReallocationInterval != null;
			assert memoryToUseTouchInterval != null;

			// Periodically reallocate the memory we are using with the interval given as a parameter
			memoryToUseReallocationIntervalTimer = new Timer();
			// The delay of 0 runs the first reallocation at once, then repeats every
			// memoryToUseReallocationInterval milliseconds.
			memoryToUseReallocationIntervalTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						// If the timer thread is interrupted while waiting, this run is abandoned
						// without touching the set.
						memoryConsumedLock.lockInterruptibly();
						try {
							// Dropping the old blocks first lets them be collected before new ones
							// are allocated.
							memoryConsumed.clear();
							// Reserve some extra memory to allow the GC to do some work on our old data structures before
							// we try to allocate the new structures needed for our memory use
							byte[] memoryReservedForGC = new byte[5 * 1024 * 1024];
							try {
								// Each pass allocates a 1 MB spare, then one block of memoryToUse
								// KB. For example, 2048 gives 2,097,152-byte blocks. The loop only
								// ends when an allocation fails.
								while(true) {
									byte[] extraMemoryForGC = new byte[1024 * 1024];
									try {
										final byte[] memoryToUseTotal;
										try {
											memoryToUseTotal = new byte[memoryToUse.intValue() * 1024];
										}
										catch(OutOfMemoryError e) {
											// The block could not be allocated: the spare is
											// released and the blocks already added are kept.
											extraMemoryForGC = null;
											break;
										}
										// With memoryToUse 0 each block is an empty array, but
										// each is still a new set entry.
										memoryConsumed.add(memoryToUseTotal);
									}
									catch(OutOfMemoryError e) {
										extraMemoryForGC = null;
										// Memory ran out while the set was growing. The whole set
										// is replaced, so all blocks are dropped.
										memoryConsumed = new HashSet<byte[]>();
										break;
									}
								}
							}
							catch(OutOfMemoryError e) {
								memoryReservedForGC = null;
							}
							// Timer tasks run off the event thread, so the pane is updated through
							// invokeLater.
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									editorPane.setText("This is a message from the Zalralix Memory Consumption Test Applet. If you see this, then the Zalralix Memory Consumption Test Applet is running and has just allocated memory at " + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.FULL).format(new Date()));
								}
							});
						}
						finally {
							memoryConsumedLock.unlock();
						}
					}
					catch(InterruptedException e) {
						// ignore, just abort
					}
				}
			}, 0, memoryToUseReallocationInterval.intValue());

			// Periodically touch the memory with the interval given as a parameter (one byte per 4096 bytes)
			memoryToUseTouchIntervalTimer = new Timer();
			memoryToUseTouchIntervalTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						// Waits for any reallocation in progress, so the loop never sees a
						// half-filled or replaced set.
						memoryConsumedLock.lockInterruptibly();
						try {
							for(byte[] memoryToUseTotalToUse : memoryConsumed) {
								// A 2,097,152-byte block gets 512 writes. i is a long, as i + 4096
								// passes Integer.MAX_VALUE in a block near 2 GB.
								for(long i = 0; i < memoryToUseTotalToUse.length; i = i + 4096) {
									// Writing one byte per 4096 touches every 4 KB page of each
									// block.
									memoryToUseTotalToUse[(int)i] = 'B';
								}
							}
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									editorPane.setText("This is a message from the Zalralix Memory Consumption Test Applet. If you see this, then the Zalralix Memory Consumption Test Applet is running and has just touched memory at " + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.FULL).format(new Date()));
								}
							});
						}
						finally {
							memoryConsumedLock.unlock();
						}
					}
					catch(InterruptedException e) {
						// ignore, just abort
					}
				}
			}, 0, memoryToUseTouchInterval.intValue());
		}
		catch(NumberFormatException e) {
			editorPane.setText("This is a message from the Zalralix Memory Consumption Test Applet. If you see this, then the Zalralix Memory Consumption Test Applet could not start because of a problem with the applet parameters.\nError message: '" + e.getMessage() + "'");
		}

	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void destroy() {
		// Null when initComponents has not scheduled them, for example because a parameter was
		// rejected.
		if(memoryToUseReallocationIntervalTimer != null) {
			// Stops future runs of the task. A run already in progress still finishes.
			memoryToUseReallocationIntervalTimer.cancel();
			memoryToUseReallocationIntervalTimer = null;
		}
		if(memoryToUseTouchIntervalTimer != null) {
			memoryToUseTouchIntervalTimer.cancel();
			memoryToUseTouchIntervalTimer = null;
		}
		super.destroy();
	}

	@Override
	public void start() {

		super.start();

		// The browser may call start again on each revisit. The flag keeps a second pair of timers
		// from being scheduled.
		if(!componentsInited) {
			if(SwingUtilities.isEventDispatchThread()) {
				initComponents();
			}
			else {

				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						initComponents();
					}
				});

			}
			componentsInited = true;
		}

	}

}
