/*
 * Central palette of JMColor constants for backgrounds, borders, text, two themes and their
 * sectioned tabs. Every constant is its own instance, so colors with equal components, such as
 * Background and Text_White, are separate objects and a reference comparison between them fails.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMColor;

public class Clrs
{
	/**
	 * Built with the four-argument JMColor constructor directly, unlike every other constant here,
	 * which goes through u.
	 */
	public final static JMColor	Transparent_Black				= new JMColor(120, 0, 0, 0);

	public final static JMColor	Background						= u(255, 255, 255);
	public final static JMColor	Background_Light				= u(243, 243, 243);
	public final static JMColor	Background_Header				= u(237, 237, 237);
	public final static JMColor	Background_Pressed				= u(227, 227, 227);
	public final static JMColor	Background_Sky					= u(88, 186, 233);
	public final static JMColor	Background_Sky_Dark				= u(53, 155, 202);
	public final static JMColor	Background_Audition				= u(219, 219, 211);

	public final static JMColor	Background_Box					= u(225, 225, 216);
	public final static JMColor	Border_Box						= u(207, 206, 202);

	public final static JMColor	Gray_Light						= u(218, 218, 218);
	public final static JMColor	Divider							= u(200, 200, 200);
	public final static JMColor	SnowPink_Background				= u(245, 109, 122);
	public final static JMColor	SnowPink						= u(248, 110, 126);

	public final static JMColor	Text_Black						= u(36, 36, 36);
	public final static JMColor	Text_BlackLight					= u(58, 58, 58);
	public final static JMColor	Text_GrayDark					= u(75, 77, 76);
	public final static JMColor	Text_Gray						= u(99, 99, 99);
	public final static JMColor	Text_GrayLight					= u(143, 143, 143);
	public final static JMColor	Text_GrayLightMore				= u(192, 192, 192);
	public final static JMColor	Text_GrayLighte_Term			= u(233, 233, 233);

	public final static JMColor	Text_RedLight					= u(255, 78, 76);
	public final static JMColor	Text_Orange						= u(252, 135, 39);
	public final static JMColor	Text_White						= u(255, 255, 255);

	public final static JMColor	Text_Settings_GrayDark			= u(40, 40, 40);
	public final static JMColor	Text_Settings_GrayLight			= u(170, 170, 170);
	public final static JMColor	Text_Settings_WhiteLight		= u(243, 243, 243);

	public final static JMColor	Text_Sky							= u(50, 176, 248);
	public final static JMColor	Text_Sky_Light					= u(95, 189, 234);

	/**
	 * The town theme text color uses the same RGB triple as both town tab colors below.
	 */
	public final static JMColor	C3Town_Theme_Text_Color			= u(169, 200, 0);
	public final static JMColor	C3Town_Theme_Filled_Color		= u(147, 185, 20);

	public final static JMColor	C4My_Theme_Text_Color			= u(255, 214, 48);
	public final static JMColor	C4My_Theme_Filled_Color			= u(204, 175, 49);

	public final static JMColor	C3Town_Sectioned_Tab_Text_Color			= u(169, 200, 0);
	public final static JMColor	C3Town_Sectioned_Tab_PressedFill_Color	= u(169, 200, 0);

	/**
	 * Tab text and pressed fill share one RGB value, which differs from the C4My theme colors
	 * above.
	 */
	public final static JMColor	C4My_Sectioned_Tab_Text_Color			= u(83, 188, 237);
	public final static JMColor	C4My_Sectioned_Tab_PressedFill_Color	= u(83, 188, 237);

	/**
	 * Wraps the single-int JMColor constructor and passes the int through unchanged.
	 */
	public final static JMColor u(int pARGB)
	{
		return new JMColor(pARGB);
	}

	/**
	 * Three-component factory used by every constant except Transparent_Black; the arguments go
	 * straight to JMColor's three-int constructor.
	 */
	public final static JMColor u(int pRed, int pGreen, int pBlue)
	{
		return new JMColor(pRed, pGreen, pBlue);
	}
}
