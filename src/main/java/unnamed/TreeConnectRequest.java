/*
 * SMB2 tree connect request that writes a header size, an encryption flag, an offset and the share
 * path into the message body.
 */
package unnamed;

public class TreeConnectRequest extends SmbMessage2 {
    
    public final SmbSession2 dialect;
    public SmbPath treePath;
    public boolean encryptData;
    
    
    public TreeConnectRequest(SmbSession2 dialect, SmbPath treePath, long sessionId) {
        super(
                9,
                dialect,
                Smb2Command.SMB2_TREE_CONNECT,
                sessionId,
                0
        );
        this.dialect = dialect;
        this.treePath = treePath;
    }
    
    
    private void writeEncryptionFlag(SmbWriteBuffer buf) {
        // The flag is written as 1 only for dialect SMB 3.1.1 with encryptData set; every other
        // case writes zero.
        if (dialect == SmbSession2.SMB_3_1_1 && encryptData) {
            buf.putShort(1);
        } else {
            buf.putZeroShort();
        }
    }
    
    
    @Override
    public void writeBody(SmbWriteBuffer buf) {
        // The header size is written first, ahead of the flag and the path offset.
        buf.putShort(sizeOfSmb2Header);
        writeEncryptionFlag(buf);
        
        int pathLengthOffset = 72;
        buf.putShort(pathLengthOffset);
        
        String pathText = treePath.toString();
        
        // Path
        buf.putUtf16Placeholder(pathText);
        
        // The path text is written after its UTF-16 placeholder.
        buf.putString(pathText);
    }
}
