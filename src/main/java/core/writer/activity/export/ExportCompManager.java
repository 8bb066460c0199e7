/*
 * A component manager for the export screen that registers an ExportTask and then an ExportHelper
 * when it is constructed.
 */
package core.writer.activity.export;

import core.writer.base.comp.CompManager;

import app.writer.module.export.helper.ExportHelper;
import app.writer.module.export.task.ExportTask;

public class ExportCompManager extends CompManager {
    public ExportCompManager() {
        super();
        add(new ExportTask());
        add(new ExportHelper());
    }
}
