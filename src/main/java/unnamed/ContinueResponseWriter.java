/*
 * Sends the interim HTTP 100 Continue response on the request's writer when the request expects
 * one, ahead of the final response.
 */
package unnamed;

import java.io.IOException;

public class ContinueResponseWriter {
    // 以"HTTP/1.1 100"（无响应结尾）开头的字节数组序列。
    public static final byte[] interimLine = new byte[]{
	    (byte) 'H', (byte) 'T', (byte) 'T', (byte) 'P', (byte) '/', (byte) '1', (byte) '.', (byte) '1', (byte) ' ', (byte) '1', (byte) '0', (byte) '0', (byte) ' '
    };
	
	// 以"Continue"（空行结尾）开头的字节数组序列
    public static final byte[] blankLine = new byte[]{
	    (byte) 'C', (byte) 'o', (byte) 'n', (byte) 't', (byte) 'i', (byte) 'n', (byte) 'u', (byte) 'e', (byte) '\r', (byte) '\n', (byte) '\r', (byte) '\n'
    };
	
	//写出到此输出流并强制写出所有缓冲的输出字节。
    public final WriteHandler sink;
	
	//请求期望 100-continue 时写出中间响应
    public void writeContinue(RequestState request) throws IOException {
	if (request.isExpectContinue()) {
	   // Together the two arrays make the status line and the blank line that ends the headers:
	   // "HTTP/1.1 100 Continue" followed by two CRLF pairs.
	   sink.write(interimLine);
	   sink.write(blankLine);
	   // Flushing now lets the client receive the interim response at once, rather than only when
	   // the final response is written.
	   sink.flush();
		
	}
    }

	//构建输出流
    public ContinueResponseWriter(Closeable2 responseMessage) {
	   this.sink = responseMessage.getWriter();
    }
}
