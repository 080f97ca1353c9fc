package com.cyrelix.lib.core.io;

import java.io.IOException;

/**
 * A source of stored structures: each is one length-prefixed text.
 */
public interface IJMStreamReader
{
	String readText() throws IOException;
}
