/*
 * Builds the text of an HTTP response head from the public version, status and reason fields and
 * the inherited header and cookie stores. The status line comes first, then one header line for
 * each stored value of each key, then one Set-Cookie line for each cookie record, and finally a
 * blank line. toBytes encodes that same text as ISO-8859-1. onError replaces only the status code
 * and leaves reasonPhrase as it was.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class HttpResponse extends ValueCache implements KeyValueStore 
{

  public String reasonPhrase = "OK";

  public int statusCode = 200;

  public int httpMajorVersion = 1;
  public int httpMinorVersion = 1;

  @Override
  public void onError(int error) 
  {
    statusCode = error;
  }

  @Override
  public int size() 
  {
    return getIntValue("Content-Length");
  }

  @Override
  public int getCode() 
  {
    return statusCode;
  }

  
  public byte[] toBytes() throws UnsupportedEncodingException
  {
    // ISO-8859-1 turns each character into one byte, so a header or reason phrase with characters
    // outside that set cannot keep those characters in the bytes.
    return toString().getBytes("ISO-8859-1");
  }

  @Override
  public String toString() 
  {
    StringBuilder stringBuilder = new StringBuilder(256);

    stringBuilder.append("HTTP/");
    stringBuilder.append(httpMajorVersion);
    stringBuilder.append('.');
    stringBuilder.append(httpMinorVersion);
    stringBuilder.append(' ');
    stringBuilder.append(statusCode);
    stringBuilder.append(' ');
    stringBuilder.append(reasonPhrase);
    stringBuilder.append("\r\n");

    for (String key : getKeys()) 
    {
      // A key with several values produces several lines; two values under "Via" give two separate
      // "Via: ..." lines in key order.
      for (String value : getValues(key)) 
      {
        stringBuilder.append(key);
        stringBuilder.append(": ");
        stringBuilder.append(value);
        stringBuilder.append("\r\n");
      }
    }

    for (Cookie cookie : getRecords()) 
    {
      stringBuilder.append("Set-Cookie: ");
      stringBuilder.append(cookie);
      stringBuilder.append("\r\n");
    }

    // This empty CRLF line ends the head, and no body is appended here.
    stringBuilder.append("\r\n");
    return stringBuilder.toString();
  }

}
