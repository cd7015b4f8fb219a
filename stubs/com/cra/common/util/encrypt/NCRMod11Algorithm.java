/*
 * Stand-in for the maker's common library (com.cra.common.util.encrypt), which
 * no registry serves: the PRAN check. Valid are exactly 12 digits whose sum of
 * each digit times its position counted from the right (12 down to 1) is
 * divisible by 11.
 */
package com.cra.common.util.encrypt;

public class NCRMod11Algorithm
{
	public static boolean isValidNumber(String number)
	{
		if (number == null || !number.matches("[0-9]{12}"))
			return false;
		int sum = 0;
		for (int i = 0; i < 12; i++)
			sum += (number.charAt(i) - '0') * (12 - i);
		return sum % 11 == 0;
	}
}
