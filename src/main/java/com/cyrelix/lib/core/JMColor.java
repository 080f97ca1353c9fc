/*
 * The three-part constructor makes colours opaque (alpha 255).
 */
package com.cyrelix.lib.core;

/**
 * A colour as packed 0xAARRGGBB.
 */
public class JMColor
{
	private final int mARGB;

	public JMColor(int pARGB)
	{
		mARGB = pARGB;
	}

	public JMColor(int r, int g, int b)
	{
		this(255, r, g, b);
	}

	public JMColor(int a, int r, int g, int b)
	{
		// Each part keeps only its low byte, so 256 becomes 0.
		this(((a & 0xff) << 24) | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff));
	}

	public int getARGB()
	{
		return mARGB;
	}
}
