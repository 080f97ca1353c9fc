/*
 * Report categories a user can pick, each storing a Korean label passed through LSAT.u and
 * returned as is by getReportType.
 */
package kr.co.lorbemex.lib.structure;

import com.cyrerio.everyshot.server.structure.LSAT;

public enum E_ReportType
{
	ViolenceHazardous(LSAT.u("폭력/위해 행위")),
	SpamFraud(LSAT.u("스팸 / 사기")),
	Sexualcontent(LSAT.u("음란물")),
	CopyrightImpersonation(LSAT.u("저작권 / 사칭")),
	Etc(LSAT.u("기타"));

	private String type;

	private E_ReportType(final String pType)
	{
		this.type = pType;
	}

	public String getReportType()
	{
		return this.type;
	}
}
