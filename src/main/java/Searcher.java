/*
 * Runs queries against the index that Indexer wrote to the same folder. search parses query text
 * against the contents field and returns the best hits, getDocument loads one hit's stored fields,
 * and close() ends use of both.
 */
import java.io.File;
import java.io.IOException;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Version;

public class Searcher {

	private IndexSearcher indexSearcher;
	/**
	 * Uses the same analyzer as Indexer, so query words are split and lowercased the same way as
	 * the indexed text.
	 */
	private QueryParser queryParser = new QueryParser(Version.LUCENE_36, "contents", new StandardAnalyzer(Version.LUCENE_36));

	public Searcher(String indexDir) throws IOException {
		// Opened on the folder, so close() also closes the reader it opens.
		indexSearcher = new IndexSearcher(FSDirectory.open(new File(indexDir)));
	}

	public TopDocs search(String searchQuery) throws IOException, ParseException {
		// Returns at most 10 hits, highest score first.
		return indexSearcher.search(queryParser.parse(searchQuery), 10);
	}

	public Document getDocument(ScoreDoc scoreDoc) throws IOException {
		// Only filepath is stored, so the returned document has no contents.
		return indexSearcher.doc(scoreDoc.doc);
	}

	public void close() throws IOException {
		indexSearcher.close();
	}
}
