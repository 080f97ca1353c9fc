/*
 * Adds no members to SNPush and only declares the Serializable marker interface.
 */
package kr.co.lorbemex.lib.structure;

import com.cyrerio.everyshot.server.structure.SNPush;

import java.io.Serializable;

public class GCMSNPush extends SNPush implements Serializable
{

}
