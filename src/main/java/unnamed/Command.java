/*
 * Value object pairing a job spec, its parameters and the task to run. Equality, hashing and text
 * form are built from all three.
 */
package unnamed;

import kotlin.Unit;

public final class Command {
    public final JobSpec<Object, Object> spec;
    public final Object params;
    public final UseCase<Unit, Object> task;

    public Command(JobSpec<Object, Object> spec, Object params, UseCase<Unit, Object> task) {
        this.spec = spec;
        this.params = params;
        this.task = task;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Command)) {
            return false;
        }
        Command other = (Command) obj;
        if (!Objects2.areEqual(this.spec, other.spec)) {
            return false;
        }
        if (!Objects2.areEqual(this.params, other.params)) {
            return false;
        }
        if (!Objects2.areEqual(this.task, other.task)) {
            return false;
        }
        return true;
    }

    public final JobSpec<Object, Object> getSpec() {
        return this.spec;
    }

    @Override
    public int hashCode() {
        // Combines hashes as ((spec*31)+params)*31+task; e.g. hashes 1, 2, 3 give (31+2)*31+3 =
        // 1026. Every field is dereferenced here, so a null field throws NullPointerException.
        int i = (this.spec.hashCode()) * 31;
        return (i + this.params.hashCode()) * 31 + this.task.hashCode();
    }

    public final Object getParams() {
        return this.params;
    }


    public final UseCase<Unit, Object> getTask() {
        return this.task;
    }

    @Override
    public String toString() {
        // The spec appears under the label commander in the text form.
        return "Command(commander=" + this.spec + ", params=" + this.params + ", task=" + this.task + ")";
    }

}
