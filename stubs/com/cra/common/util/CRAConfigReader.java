/*
 * Stand-in for the maker's common library (com.cra.common.util), which no
 * registry serves: reads CRAConfig.properties from the working directory.
 */
package com.cra.common.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class CRAConfigReader
{
	public static final String CONFIG_FILE = "CRAConfig.properties";

	public static String getConfigVal(String key)
	{
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(CONFIG_FILE))
		{
			props.load(in);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return props.getProperty(key);
	}
}
