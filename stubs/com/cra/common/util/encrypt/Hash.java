/*
 * Stand-in for the maker's common library (com.cra.common.util.encrypt), which
 * no registry serves: a deterministic hash of a line (CRC32 of its text) and
 * its 20-digit form.
 */
package com.cra.common.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class Hash
{
	public long hashCode(String line, boolean flag)
	{
		CRC32 crc = new CRC32();
		crc.update(line.getBytes(StandardCharsets.ISO_8859_1));
		return crc.getValue();
	}

	public String get20digitHashCode(long hash)
	{
		String digits = Long.toUnsignedString(hash);
		return "00000000000000000000".substring(digits.length()) + digits;
	}
}
