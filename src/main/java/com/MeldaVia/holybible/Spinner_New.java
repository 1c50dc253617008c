/*
 * Builds the chapter spinner's labels for each of the 66 books, running from "1" to the book's
 * last chapter. The reader and both downloads index paths by book number minus one, and they take
 * each list's length as that book's chapter count. The counts here therefore decide how many
 * chapter files a download fetches: 929 for books 1-39 and 260 for books 40-66, or 1189 in all.
 * The New Testament lists also sit in named fields, and paths reuses those same arrays.
 */
package com.MeldaVia.holybible;

/**
 * The chapter spinner's entries for each book, "1" up to the book's last chapter. The length of a
 * list is the book's chapter count, which the reader and the downloads rely on.
 */
public class Spinner_New {

	/**
	 * Static initializers run in textual order, so these fields stay above paths and are already
	 * filled when it is built. paths[39] is this same array.
	 */
	public static final String[] paths40 = chapters(28);
	public static final String[] paths41 = chapters(16);
	public static final String[] paths42 = chapters(24);
	public static final String[] paths43 = chapters(21);
	public static final String[] paths44 = chapters(28);
	public static final String[] paths45 = chapters(16);
	public static final String[] paths46 = chapters(16);
	public static final String[] paths47 = chapters(13);
	public static final String[] paths48 = chapters(6);
	public static final String[] paths49 = chapters(6);
	public static final String[] paths50 = chapters(4);
	public static final String[] paths51 = chapters(4);
	public static final String[] paths52 = chapters(5);
	public static final String[] paths53 = chapters(3);
	public static final String[] paths54 = chapters(6);
	public static final String[] paths55 = chapters(4);
	public static final String[] paths56 = chapters(3);
	public static final String[] paths57 = chapters(1);
	public static final String[] paths58 = chapters(13);
	public static final String[] paths59 = chapters(5);
	public static final String[] paths60 = chapters(5);
	public static final String[] paths61 = chapters(3);
	public static final String[] paths62 = chapters(5);
	public static final String[] paths63 = chapters(1);
	public static final String[] paths64 = chapters(1);
	public static final String[] paths65 = chapters(1);
	public static final String[] paths66 = chapters(22);

	/**
	 * Every book's list, book 1 first: the Old Testament's 39 here, then paths40 ... paths66.
	 */
	public static final String[][] paths = {
			chapters(50), chapters(40), chapters(27), chapters(36), chapters(34), chapters(24), chapters(21), chapters(4),
			chapters(31), chapters(24), chapters(22), chapters(25), chapters(29), chapters(36), chapters(10), chapters(13),
			chapters(10), chapters(42), chapters(150), chapters(31), chapters(12), chapters(8), chapters(66), chapters(52),
			chapters(5), chapters(48), chapters(12), chapters(14), chapters(3), chapters(9), chapters(1), chapters(4),
			chapters(7), chapters(3), chapters(3), chapters(3), chapters(2), chapters(14), chapters(4),
			paths40, paths41, paths42, paths43, paths44, paths45, paths46, paths47, paths48, paths49, paths50, paths51, paths52,
			paths53, paths54, paths55, paths56, paths57, paths58, paths59, paths60, paths61, paths62, paths63, paths64, paths65, paths66};

	/**
	 * Labels run from "1" to count, so chapters(3) gives {"1", "2", "3"}. A count of 0 gives an
	 * empty list, and a negative one throws NegativeArraySizeException.
	 */
	private static String[] chapters(int count) {
		String[] chapters = new String[count];
		for (int i = 0; i < count; i++)
			chapters[i] = "" + (i + 1);
		return chapters;
	}
}
