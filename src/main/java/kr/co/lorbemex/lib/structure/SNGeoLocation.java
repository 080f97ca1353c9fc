/*
 * Latitude and longitude with a known flag, starting at false and 0.0. equals returns
 * JMStructure's result for any argument.
 */
package kr.co.lorbemex.lib.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNGeoLocation extends JMStructure
{
	public boolean mGeoLocation_Known = false;
	public double mGeoLocation_Latitude = 0.0;
	public double mGeoLocation_Longtitude = 0.0;

	@Override
	public boolean equals(final Object pOther)
	{
		if (pOther instanceof SNGeoLocation)
		{
		}

		return super.equals(pOther);
	}
}
