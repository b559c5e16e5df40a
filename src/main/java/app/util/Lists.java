/*
 * Creates a fresh, empty, growable ArrayList whose element type is inferred at the call site.
 */
package app.util;

import java.util.ArrayList;

public class Lists {

	public static <E> ArrayList<E> newList ()
	{
		return new ArrayList<E>();
	}
}
