/*
 * Shared colour palette of public static JMColor constants for backgrounds, dividers and text, all
 * created once when the class loads. Every constant but one goes through the three-argument u
 * helper, so the values are listed in red, green, blue order.
 */
package kr.co.lorbemex.lib.structure;

import com.cyrelix.lib.core.JMColor;

public class Clrs
{
	/**
	 * This is the one constant built with JMColor's four-value constructor directly, because
	 * neither u overload takes four components. Its first argument is 0x78 and the other three are
	 * zero.
	 */
	public static final JMColor Transparent_Black = new JMColor(0x78, 0x00, 0x00, 0x00);

	/**
	 * Each constant below passes hex channel values to u(int,int,int). For example, 0xF3,0xF3,0xF3
	 * is 243 in every channel, which gives a light neutral gray.
	 */
	public static final JMColor Background = u(0xFF, 0xFF, 0xFF);
	public static final JMColor Background_Login_Gray = u(0xF7, 0xF7, 0xF7);
	public static final JMColor Background_Light = u(0xF3, 0xF3, 0xF3);
	public static final JMColor Background_Header = u(0xED, 0xED, 0xED);
	public static final JMColor Background_Pressed = u(0xE3, 0xE3, 0xE3);
	public static final JMColor Background_Sky = u(0x58, 0xBA, 0xE9);
	public static final JMColor Background_Sky_Dark = u(0x35, 0x9B, 0xCA);
	public static final JMColor Background_Audition = u(0xDB, 0xDB, 0xD3);
	public static final JMColor Background_Box = u(0xE1, 0xE1, 0xD8);
	public static final JMColor Border_Box = u(0xCF, 0xCE, 0xCA);


	/**
	 * Divider has the same 0xC8 gray as Text_line_GrayLight, but each u call creates its own
	 * JMColor, so they are separate objects.
	 */
	public static final JMColor Gray_Light = u(0xDA, 0xDA, 0xDA);
	public static final JMColor Divider = u(0xC8, 0xC8, 0xC8);
	public static final JMColor SnowPink_Background = u(0xF5, 0x6D, 0x7A);
	public static final JMColor SnowPink = u(0xF8, 0x6E, 0x7E);

	/**
	 * Text grays run from darkest (0x24) to lightest (0xE9), followed by accent colours and white.
	 * A few more grays come after Text_White, so position in the list does not follow brightness
	 * for those.
	 */
	public static final JMColor Text_Black = u(0x24, 0x24, 0x24);
	public static final JMColor Text_Settings_Login_Black = u(0x36, 0x36, 0x36);
	public static final JMColor Text_BlackLight = u(0x3A, 0x3A, 0x3A);
	public static final JMColor Text_Dialog_BlackLight = u(0x40, 0x40, 0x40);
	public static final JMColor Text_My_BlackLight = u(0x45, 0x45, 0x45);
	public static final JMColor Text_GrayDark = u(0x4B, 0x4D, 0x4C);
	public static final JMColor Text_Login_GrayDark = u(0x51, 0x51, 0x51);
	public static final JMColor Text_Signup_GrayDark = u(0x54, 0x54, 0x54);
	public static final JMColor Text_My_GrayDark = u(0x5D, 0x5D, 0x5D);
	public static final JMColor Text_Gray = u(0x63, 0x63, 0x63);
	public static final JMColor Text_Signup_Gray = u(0x64, 0x64, 0x64);
	public static final JMColor Text_Signup_GrayLight = u(0x72, 0x72, 0x72);
	public static final JMColor Text_My_GrayLight = u(0x89, 0x89, 0x89);
	public static final JMColor Text_GrayLight = u(0x8F, 0x8F, 0x8F);
	public static final JMColor Text_Login_GrayLight = u(0xA0, 0xA0, 0xA0);
	public static final JMColor Text_My_GrayLighttMore = u(0xB1, 0xB1, 0xB1);
	public static final JMColor Text_Clause_GrayLight = u(0xBD, 0xBD, 0xBD);
	public static final JMColor Text_GrayLightMore = u(0xC0, 0xC0, 0xC0);
	public static final JMColor Text_line_GrayLight = u(0xC8, 0xC8, 0xC8);
	public static final JMColor Text_line_Gray = u(0xE7, 0xE7, 0xE7);
	public static final JMColor Text_GrayLighte_Term = u(0xE9, 0xE9, 0xE9);
	public static final JMColor Text_RedLight = u(0xFF, 0x4E, 0x4C);
	public static final JMColor Text_Orange = u(0xFC, 0x87, 0x27);
	/**
	 * Has the same 0xFF channels as Background but is a distinct instance.
	 */
	public static final JMColor Text_White = u(0xFF, 0xFF, 0xFF);
	public static final JMColor Text_Settings_GrayDark = u(0x28, 0x28, 0x28);
	public static final JMColor Text_Settings_Login_GrayDark = u(0x2A, 0x2A, 0x2A);
	public static final JMColor Text_MyChannel_GrayDark = u(0x2E, 0x2E, 0x2E);
	public static final JMColor Text_Settings_GrayLight = u(0xAA, 0xAA, 0xAA);
	public static final JMColor Text_Settings_WhiteLight = u(0xF3, 0xF3, 0xF3);
	public static final JMColor Text_Sky = u(0x32, 0xB0, 0xF8);
	public static final JMColor Text_Sky_Light = u(0x5F, 0xBD, 0xEA);

	/**
	 * Wraps a single packed int in a JMColor; JMColor, not this method, decides how the bits map
	 * to channels.
	 */
	public static final JMColor u(final int pARGB)
	{
		return new JMColor(pARGB);
	}

	/**
	 * Forwards the three ints to a new JMColor unchanged and does no range check.
	 */
	public static final JMColor u(final int pRed,
			final int pGreen,
			final int pBlue)
	{
		return new JMColor(pRed, pGreen, pBlue);
	}
}
