/*
 * Pulls plain text out of Office files with Apache POI. Each public readX method passes a type tag
 * to read. read opens the file, picks the matching parser and extractor, and returns the extracted
 * text. Any exception is printed and turned into an empty string. The extractor and stream are
 * closed in finally whether reading worked or not.
 */
package calnelor.happytrade.com.happytrade.Util;

import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.extractor.XSSFExcelExtractor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取下载的 Office 文件，返回其中的文字（Apache POI）
 */
public class ExcelUtil {
    /**
     * A tag other than xls, xlsx, doc or docx falls through to the pptx slideshow branch.
     */
    private static String read(String path, String type) {
        InputStream in = null;
        POITextExtractor extractor = null;
        try {
            in = new FileInputStream(path);
            if (type.equals("xls")) {
                extractor = new ExcelExtractor(new HSSFWorkbook(in));
            } else if (type.equals("xlsx")) {
                extractor = new XSSFExcelExtractor(new XSSFWorkbook(in));
            } else if (type.equals("doc")) {
                extractor = new WordExtractor(in);
            } else if (type.equals("docx")) {
                extractor = new XWPFWordExtractor(new XWPFDocument(in));
            } else {
                extractor = new SlideShowExtractor<>(new XMLSlideShow(in));
            }
            return extractor.getText();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing file or a bad format, gives an empty string, the same
            // as a document with no text.
            return "";
        } finally {
            try {
                // The stream is closed separately, because it exists even when building the
                // extractor threw.
                if (extractor != null) {
                    extractor.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String readXLS(String path) {
        return read(path, "xls");
    }

    public static String readXLSX(String path) {
        return read(path, "xlsx");
    }

    public static String readDOC(String path) {
        return read(path, "doc");
    }

    public static String readDOCX(String path) {
        return read(path, "docx");
    }

    public static String readPPTX(String path) {
        return read(path, "pptx");
    }
}
