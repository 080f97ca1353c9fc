/*
 * Writing walks the fields through toJSONTree and toJSONValue, recursing into nested structures
 * and collections. Reading parses the text and walks the same fields through fill and
 * fromJSONValue, reusing the objects the fields already hold. Fields come superclass first, and
 * reading matches keys by name only, so unknown keys are skipped. Any parse or type mismatch while
 * reading becomes an IOException.
 */
package com.cyrelix.lib.core.structure;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Base of every data class. Its public, non-static, non-transient fields (inherited ones first)
 * are its content, stored as JSON: numbers and booleans as they are, enums by name, JMDate as
 * epoch milliseconds, byte[] as Base64, nested structures as objects and JMVector as arrays.
 * Reading fills this object in place and leaves fields that the text does not name untouched.
 */
public class JMStructure implements Serializable
{
	public void read(IJMStreamReader pJMStreamReader) throws IOException
	{
		fromJSON(pJMStreamReader.readText());
	}

	public void write(IJMStreamWriter pJMStreamWriter) throws IOException
	{
		pJMStreamWriter.writeText(toJSON());
	}

	public String toJSON() throws IOException
	{
		return toJSONTree(this).toString();
	}

	public String toJSON(int pIndent) throws IOException
	{
		StringWriter sw = new StringWriter();
		JsonWriter w = new JsonWriter(sw);
		// Each level is indented by pIndent spaces (2 gives two spaces); a negative value gives
		// none.
		w.setIndent(new String(new char[Math.max(0, pIndent)]).replace('\0', ' '));
		// serializeNulls writes null fields as null instead of dropping them.
		new GsonBuilder().serializeNulls().create().toJson(toJSONTree(this), w);
		return sw.toString();
	}

	public void fromJSON(String pJSON) throws IOException
	{
		try
		{
			// A top-level array or plain value fails getAsJsonObject and is wrapped below.
			fill(this, JsonParser.parseString(pJSON).getAsJsonObject());
		}
		catch (IOException e)
		{
			// It is already an IOException, so it is rethrown without a second wrapper.
			throw e;
		}
		catch (Throwable e)
		{
			throw new IOException("Not a " + getClass().getSimpleName() + ": " + e.getMessage(), e);
		}
	}

	//========================================================================
	// The codec
	//========================================================================

	static List<Field> getFields(Class<?> pClass)
	{
		List<Field> ret = new ArrayList<Field>();
		// The recursion stops at the first superclass that is not a JMStructure.
		if (pClass.getSuperclass() != null && JMStructure.class.isAssignableFrom(pClass.getSuperclass()))
			ret.addAll(getFields(pClass.getSuperclass()));
		// getDeclaredFields promises no order, so the order within a class only shapes the written
		// text, not reading, which matches by name.
		for (Field f : pClass.getDeclaredFields())
		{
			int m = f.getModifiers();
			if (Modifier.isPublic(m) && !Modifier.isStatic(m) && !Modifier.isTransient(m))
				ret.add(f);
		}
		return ret;
	}

	static JsonObject toJSONTree(JMStructure pStructure) throws IOException
	{
		JsonObject ret = new JsonObject();
		try
		{
			for (Field f : getFields(pStructure.getClass()))
				ret.add(f.getName(), toJSONValue(f.get(pStructure)));
		}
		catch (IllegalAccessException e)
		{
			throw new IOException(e);
		}
		return ret;
	}

	public static JsonElement toJSONValue(Object pValue) throws IOException
	{
		if (pValue == null)
			return JsonNull.INSTANCE;
		if (pValue instanceof String)
			return new JsonPrimitive((String) pValue);
		if (pValue instanceof Number)
			return new JsonPrimitive((Number) pValue);
		if (pValue instanceof Boolean)
			return new JsonPrimitive((Boolean) pValue);
		if (pValue instanceof Character)
			return new JsonPrimitive((Character) pValue);
		// The checks run in order: byte[] comes before Iterable, and a JMStructure is always
		// stored as an object even if it is also Iterable.
		if (pValue instanceof Enum)
			return new JsonPrimitive(((Enum<?>) pValue).name());
		if (pValue instanceof byte[])
			return new JsonPrimitive(Base64.getEncoder().encodeToString((byte[]) pValue));
		if (pValue instanceof JMDate)
			return new JsonPrimitive(((JMDate) pValue).getTime());
		if (pValue instanceof JMStructure)
			return toJSONTree((JMStructure) pValue);
		if (pValue instanceof Iterable)
		{
			JsonArray ret = new JsonArray();
			for (Object o : (Iterable<?>) pValue)
				ret.add(toJSONValue(o));
			return ret;
		}
		// Any other type, such as a Map, makes the whole write fail.
		throw new IOException("Can't store a " + pValue.getClass().getName());
	}

	static void fill(JMStructure pStructure, JsonObject pJSON) throws Exception
	{
		for (Field f : getFields(pStructure.getClass()))
		{
			if (pJSON.has(f.getName()))
			{
				Object old = f.get(pStructure);
				Object value = fromJSONValue(pJSON.get(f.getName()), f.getGenericType(), old);
				// A structure or vector filled in place comes back as the same object and is not
				// set again; primitive fields are set regardless.
				if (value != old || f.getType().isPrimitive())
				{
					// A JSON null on a primitive field keeps the current value.
					if (value == null && f.getType().isPrimitive())
						continue;
					f.set(pStructure, value);
				}
			}
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static Object fromJSONValue(JsonElement pJSON, Type pType, Object pOld) throws Exception
	{
		Class<?> cls = pType instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) pType).getRawType() : (Class<?>) pType;
		// The runtime class of a held object wins, so a subclass instance is read as that
		// subclass; primitive fields keep their declared type.
		if (pOld != null && !cls.isPrimitive())
			cls = pOld.getClass();

		if (pJSON == null || pJSON.isJsonNull())
			return null;
		if (cls == String.class)
			return pJSON.getAsString();
		if (cls == long.class || cls == Long.class)
			return pJSON.getAsLong();
		if (cls == int.class || cls == Integer.class)
			return pJSON.getAsInt();
		if (cls == boolean.class || cls == Boolean.class)
			return pJSON.getAsBoolean();
		if (cls == double.class || cls == Double.class)
			return pJSON.getAsDouble();
		if (cls == float.class || cls == Float.class)
			return pJSON.getAsFloat();
		if (cls == short.class || cls == Short.class)
			return pJSON.getAsShort();
		if (cls == byte.class || cls == Byte.class)
			return pJSON.getAsByte();
		// An empty string throws here, and fromJSON wraps it.
		if (cls == char.class || cls == Character.class)
			return pJSON.getAsString().charAt(0);
		if (cls == byte[].class)
			return Base64.getDecoder().decode(pJSON.getAsString());
		if (cls.isEnum())
		{
			// Inside a JMVector pOld is null, so an unknown name there adds null.
			try
			{
				return Enum.valueOf((Class<Enum>) cls, pJSON.getAsString());
			}
			catch (IllegalArgumentException e)
			{
				return pOld;	// a name this side doesn't know keeps the default
			}
		}
		if (JMDate.class.isAssignableFrom(cls))
			return new JMDate(pJSON.getAsLong());
		if (JMStructure.class.isAssignableFrom(cls))
		{
			// An existing nested structure is filled in place, so its fields missing from the text
			// keep their values.
			JMStructure ret = pOld != null ? (JMStructure) pOld : (JMStructure) newInstance(cls);
			fill(ret, pJSON.getAsJsonObject());
			return ret;
		}
		if (JMVector.class.isAssignableFrom(cls))
		{
			JMVector ret = pOld != null ? (JMVector) pOld : (JMVector) newInstance(cls);
			// The element type is the vector's own element class, else the field's type argument,
			// else String; for example, JMVector<Integer> with no element class reads Integer.
			Type elementType = ret.getElementClass();
			if (elementType == null && pType instanceof ParameterizedType)
				elementType = ((ParameterizedType) pType).getActualTypeArguments()[0];
			if (elementType == null)
				elementType = String.class;
			// The old elements are dropped, and each new one is read with no old value.
			ret.clear();
			for (JsonElement e : pJSON.getAsJsonArray())
				ret.add(fromJSONValue(e, elementType, null));
			return ret;
		}
		throw new IOException("Can't read a " + cls.getName());
	}

	static Object newInstance(Class<?> pClass) throws Exception
	{
		Constructor<?> c = pClass.getDeclaredConstructor();
		// setAccessible lets a private no-argument constructor be used; a class without one throws
		// NoSuchMethodException.
		c.setAccessible(true);
		return c.newInstance();
	}
}
