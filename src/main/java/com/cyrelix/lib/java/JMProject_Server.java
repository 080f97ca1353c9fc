package com.cyrelix.lib.java;

import com.cyrelix.lib.core.structure.message.JMM;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The server side of a message: a processor has one public handler method per message class,
 * taking that class as its only parameter, and process() runs the one for jmm.
 */
public class JMProject_Server
{
	public static void process(Object pProcessor, JMM jmm) throws Throwable
	{
		for (Method m : pProcessor.getClass().getMethods())
		{
			if (m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == jmm.getClass())
			{
				try
				{
					m.invoke(pProcessor, jmm);
					return;
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause();
				}
			}
		}
		throw new IllegalArgumentException("No handler for " + jmm.getClass().getSimpleName());
	}
}
