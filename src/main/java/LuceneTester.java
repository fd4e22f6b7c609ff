/*
 * Builds a Lucene index over the raw data folder, then treats each line of the cleaned token file
 * as a query and appends one comma-separated result line per query to the output file. Each result
 * line starts with "f" and the query's line number, followed by a file name (without extension)
 * and score pair for each hit. The static lineNumber counter is read by search and advanced by
 * main after each call.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.lucene.document.Document;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TopDocs;

public class LuceneTester {

	String indexDir = "./luceneIndex";
	String dataDir = "./dataset/Raw_Data";
	Indexer indexer;
	Searcher searcher;
	/**
	 * Starts at 1, so the first query line is labelled f1.
	 */
	public static long lineNumber = 1;
	File file = new File("./output/indexResults_Facebook.txt");
	public static String var = "";

	public static void main(String[] args) {
		try {
			BufferedReader br = null;
			LuceneTester tester;
			tester = new LuceneTester();
			tester.createIndex();
			
			try {
 
				String sCurrentLine;
 
				br = new BufferedReader(new FileReader("./dataset/Cleaned_Facebook_NonArtifacts_Tokens.txt"));
 
				// each line of the token file is one query; results go to one output line per query
				while ((sCurrentLine = br.readLine()) != null) {
					tester.search(sCurrentLine);
					lineNumber = lineNumber + 1;
				}
 
			} catch (Exception e) {
				e.printStackTrace();
			}
			// br stays null if opening the token file failed.
			if (br != null) {
				br.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void createIndex() throws IOException {
		indexer = new Indexer(indexDir);
		indexer.createIndex(dataDir, new TextFileFilter());
		indexer.close();
	}

	private void search(String searchQuery) throws IOException, ParseException {
		// A fresh searcher is opened per query and closed at the end.
		searcher = new Searcher(indexDir);
		// Append mode, so reruns add lines below earlier results.
		FileWriter fw = new FileWriter(file.getAbsoluteFile(),true);
		String toW = "";
		toW = toW.concat('f' + String.valueOf(lineNumber) + ',');
		
		TopDocs hits = searcher.search(searchQuery);

		for (ScoreDoc scoreDoc : hits.scoreDocs) {
			Document doc = searcher.getDocument(scoreDoc);
			String fetchstr = doc.get("filepath");
			// For example, "./dataset/Raw_Data/doc12.txt" gives "doc12.txt", then "doc12".
			String rem = fetchstr.substring(fetchstr.lastIndexOf("/")+1);
			toW = toW.concat(rem.substring(0,rem.indexOf(".")) + "," + scoreDoc.score + ",");
		}
		// drop the trailing comma
		toW = toW.substring(0, toW.length() - 1);
		// With no hits, "f3," becomes just "f3".
		toW = toW.concat("\n");
		fw.write(toW);
		fw.close();
		searcher.close();
	}
}
