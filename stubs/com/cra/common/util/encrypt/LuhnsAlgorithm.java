/*
 * Stand-in for the maker's common library (com.cra.common.util.encrypt), which
 * no registry serves: the Luhn check, handed on to Apache commons-validator.
 */
package com.cra.common.util.encrypt;

import org.apache.commons.validator.routines.checkdigit.LuhnCheckDigit;

public class LuhnsAlgorithm
{
	public static boolean isValidNumber(String number)
	{
		return LuhnCheckDigit.LUHN_CHECK_DIGIT.isValid(number);
	}
}
