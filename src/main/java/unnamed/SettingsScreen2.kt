package unnamed

class SettingsScreen2 : ActionContext() {

    companion object;
}
