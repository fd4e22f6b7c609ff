/*
 * Builds an on-disk Lucene index from the files in one folder that a FileFilter accepts, one
 * document per file. The constructor opens the writer, createIndex adds the documents, and close()
 * must come last to commit them so that a Searcher can find them.
 */
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Version;

public class Indexer {

	private IndexWriter writer;

	public Indexer(String indexDir) throws IOException {
		IndexWriterConfig config = new IndexWriterConfig(Version.LUCENE_36, new StandardAnalyzer(Version.LUCENE_36));
		// A fresh index each run, so a second run doubles no hit.
		config.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
		writer = new IndexWriter(FSDirectory.open(new File(indexDir)), config);
	}

	public void createIndex(String dataDir, FileFilter filter) throws IOException {
		for (File file : new File(dataDir).listFiles(filter)) {
			Document document = new Document();
			// The text is read through the Reader and tokenized but not stored, so it can be
			// searched but is never returned with a hit.
			document.add(new Field("contents", new FileReader(file)));
			// The path is stored but not indexed, so it comes back with each hit but cannot be
			// searched.
			document.add(new Field("filepath", file.getPath(), Field.Store.YES, Field.Index.NO));
			writer.addDocument(document);
		}
	}

	public void close() throws IOException {
		writer.close();
	}
}
