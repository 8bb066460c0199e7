/*
 * Holds a payload with its key info and seal parameters; toPacket wraps all three in a new
 * HeaderThenBodyStream on each call.
 */
package unnamed;

public class SealedData{
	public byte[] payload;
	public Context3 keyInfo;
	public SealParams params;

	public SealedData(Context3 keyInfo, SealParams params, byte[] payload){
		this.keyInfo = keyInfo;

		this.payload = payload;
		this.params = params;
	}


	public HeaderThenBodyStream toPacket(){
		return new HeaderThenBodyStream(keyInfo, params, payload);
	}
}
