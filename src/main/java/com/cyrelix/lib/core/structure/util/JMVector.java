package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.structure.IJMComparator;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.util.Vector;

/**
 * A Vector that remembers its element class, so that structures holding it can be read back.
 */
public class JMVector<T> extends Vector<T>
{
	private final Class<T> mElementClass;

	public JMVector()
	{
		this(null);
	}

	public JMVector(Class<T> pElementClass)
	{
		mElementClass = pElementClass;
	}

	/**
	 * Null when the vector was made without one.
	 */
	public Class<T> getElementClass()
	{
		return mElementClass;
	}

	/**
	 * Appends all of pOther.
	 */
	public boolean add(JMVector<T> pOther)
	{
		return addAll(pOther);
	}

	public void sort(IJMComparator<T> pComparator)
	{
		super.sort(pComparator);
	}

	public String toJSON() throws IOException
	{
		JsonArray ret = new JsonArray();
		for (T t : this)
			ret.add(com.cyrelix.lib.core.structure.JMStructure.toJSONValue(t));
		return ret.toString();
	}
}
