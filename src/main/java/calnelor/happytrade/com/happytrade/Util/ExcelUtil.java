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
import java.io.InputStream;

/**
 * 读取下载的 Office 文件，返回其中的文字（Apache POI）
 */
public class ExcelUtil {
    private interface Open {
        POITextExtractor open(InputStream in) throws Exception;
    }

    private static String read(String path, Open open) {
        try (InputStream in = new FileInputStream(path); POITextExtractor extractor = open.open(in)) {
            return extractor.getText();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String readXLS(String path) {
        return read(path, in -> new ExcelExtractor(new HSSFWorkbook(in)));
    }

    public static String readXLSX(String path) {
        return read(path, in -> new XSSFExcelExtractor(new XSSFWorkbook(in)));
    }

    public static String readDOC(String path) {
        return read(path, in -> new WordExtractor(in));
    }

    public static String readDOCX(String path) {
        return read(path, in -> new XWPFWordExtractor(new XWPFDocument(in)));
    }

    public static String readPPTX(String path) {
        return read(path, in -> new SlideShowExtractor<>(new XMLSlideShow(in)));
    }
}
