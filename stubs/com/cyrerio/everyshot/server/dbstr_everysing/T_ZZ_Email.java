// Replacement server (stubs/): a row of the e-mail table that the message server's mails go to.
package com.cyrerio.everyshot.server.dbstr_everysing;

import com.cyrerio.everyshot.server.dbstr_enum.E_EmailSendType;

public class T_ZZ_Email
{
	public static class Column<T>
	{
		private T mValue;

		public void set(T pValue)
		{
			mValue = pValue;
		}

		public T get()
		{
			return mValue;
		}
	}

	public final Column<String> CN_EmailFrom = new Column<String>();
	public final Column<String> CN_EmailTo = new Column<String>();
	public final Column<String> CN_EmailSubject = new Column<String>();
	public final Column<String> CN_EmailContent = new Column<String>();
	public final Column<E_EmailSendType> CN_EmailSendType = new Column<E_EmailSendType>();
}
