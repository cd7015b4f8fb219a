/*
 * Accepts a name only when every character is a dot, ASCII digit or letter; an empty name yields
 * false, and each accepted character is echoed to standard output.
 */
package cra.standalone.paosubcontr.util;

public class CheckFileName {
	private boolean isvalidname;

	public boolean checkname(String Filename) {
		char[] chars;
		int count;
		isvalidname = false;
		chars = Filename.toCharArray();
			for (count = 0;count < Filename.length(); count++) {
				if( chars[count]=='.' ||  (chars[count] >= '0' && chars[count] <= '9')  || (chars[count] >= 'A' && chars[count] <= 'Z')  || (chars[count] >= 'a' && chars[count] <= 'z') ) {
				isvalidname=true;
				System.out.println(chars[count]);
			}
			else
			{
				return(false);
			}
		}

	return(isvalidname);

	}
}
