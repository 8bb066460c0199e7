package unnamed

import android.net.Uri

class DocumentUserTask: UserTask<TaskInput, TaskResult2>() {

    override suspend fun exec(params: TaskInput): TaskResult2 {
        auth.load()
        // Uses defaultUri when any root or node link is null.
        val device = auth.root?.node?.uri ?: auth.defaultUri
        var uri = UriUtils.toReadablePath(device)
        // An empty name counts as unset, so no empty brackets get appended.
        val name = auth.name?.takeIf { it.isNotEmpty() }
        // Append the user name in brackets when one is set
        if(name != null)
            uri = "${uri}[$name]"
        return TaskResult2(uri = uri, auth = auth)
    }
}
