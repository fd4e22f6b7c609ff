/*
 * Checks end to end that LuceneTester indexes only the .txt posts and appends one line per query
 * word to the results file over two runs.
 */
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LuceneTesterTest {

	private static void write(String path, String text) throws Exception {
		Files.createDirectories(Paths.get(path).getParent());
		Files.write(Paths.get(path), text.getBytes());
	}

	@Test
	public void twoRunsIndexTxtFilesAndAppendOneLinePerQuery() throws Exception {
		write("dataset/Raw_Data/post1.txt", "apple banana");
		write("dataset/Raw_Data/post2.txt", "banana banana");
		write("dataset/Raw_Data/note.csv", "apple banana");
		write("dataset/Cleaned_Facebook_NonArtifacts_Tokens.txt", "banana\nzebra\napple\n");
		write("output/indexResults_Facebook.txt", "");
		LuceneTester.main(null);
		// Resets the counter so the second run's prefixes start again at f1.
		LuceneTester.lineNumber = 1;
		LuceneTester.main(null);
		List<String> lines = Files.readAllLines(Paths.get("output/indexResults_Facebook.txt"));
		// Removes each comma that is followed by digits and dots, which drops the scores; ",post2"
		// stays because a letter follows its comma.
		lines.replaceAll(line -> line.replaceAll(",[0-9.]+", ""));
		// For banana, post2 ranks above post1 because it holds the word twice. Zebra gets no hits,
		// and the CSV never appears. The recreated index keeps the second run from doubling any
		// hit.
		assertEquals(Arrays.asList("f1,post2,post1", "f2", "f3,post1", "f1,post2,post1", "f2", "f3,post1"), lines);
	}
}
