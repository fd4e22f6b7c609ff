/*
 * Accepts only files whose names end in lowercase ".txt", so "note.csv" is skipped.
 */
import java.io.File;
import java.io.FileFilter;

public class TextFileFilter implements FileFilter {

	public boolean accept(File pathname) {
		return pathname.getName().endsWith(".txt");
	}
}
