/*
 * Names backup files by a fixed prefix. The secondary form strips the prefix, the primary form
 * passes the name through unchanged, and the label is a localized confirmation message.
 */
package unnamed;

import java.io.File;

/**
 * File naming strategy for backups
 */
public final class BackupNaming implements FileNameFormatter {
    
    public final String prefix = "WriterBackup ";
    
    @Override
    public String formatSecondary(Session5 context, String name)   {
        if (TextPrefixKt.startsWith(name, "WriterBackup", false, 2, null)) {
            return JvmStringsKt.stripPrefix(name, prefix);
        }
        return null;
    }
    
    @Override
    public String formatPrimary(Session5 any, String name) {
       TextPrefixKt.startsWith(name, "WriterBackup", false, 2, null);
       return name;
    }

    @Override
    public String getFileLabel(Session5 extras, File file) {
        Object[] formatArgs =  { 
            LocaleResourceCache.getCurrentResources().getString(StringResourceIds.BACKUP_IGNORE) };
          
        return LocaleResourceCache.getCurrentResources().getString(StringResourceIds.BACKUP_CONFIRM, formatArgs);
    }
}
