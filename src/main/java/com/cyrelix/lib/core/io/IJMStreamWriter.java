package com.cyrelix.lib.core.io;

import java.io.IOException;

/**
 * A sink for structures: each is written as one length-prefixed text.
 */
public interface IJMStreamWriter
{
	void writeText(String pText) throws IOException;
}
