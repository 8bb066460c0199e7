/*
 * Component manager for reading that adds a ReadComponent and then a ReadPageComponent when it is
 * constructed.
 */
package core.writer.activity.read;

import core.writer.base.comp.CompManager;

import app.writer.module.read.ReadPageComponent;
import app.writer.module.read.ReadComponent;

public class ReadCompManager extends CompManager {

    public ReadCompManager() {
        super();

        add(new ReadComponent());
        add(new ReadPageComponent());
    }
}
