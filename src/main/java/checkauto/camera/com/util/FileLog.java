/*
 * Appends one message plus a CRLF line ending to a text file as UTF-8, creating the file first
 * when it does not exist.
 */
package checkauto.camera.com.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLog
{
  public static void writeLog(String path, String Message){
	  Date d = new Date();
      SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
      
	  String content = Message + "\r\n";
	  BufferedWriter bw = null;
	  File file = new File(path);
	  // If creation fails, the error is only printed and the append below still runs, reporting
	  // its own failure.
	  if (!file.exists()) {
       try {
        file.createNewFile();
       } catch (IOException e) {
        e.printStackTrace();
       }
      }
      try {
       // The true flag opens the stream in append mode, so earlier lines are kept.
       FileOutputStream fos = new FileOutputStream(file, true);
       OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
       bw = new BufferedWriter(osw);
       bw.write(content);
      } catch (FileNotFoundException e) {
       e.printStackTrace();
      } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
      } catch (IOException e) {
          e.printStackTrace();
      }finally {
       // bw stays null when opening the stream failed, so there is nothing to close then; closing
       // the buffered writer also flushes and closes the streams it wraps.
       if (bw != null) {
        try {
         bw.close();
        } catch (IOException e) {
         e.printStackTrace();
        }
       }
      }
  }
}
