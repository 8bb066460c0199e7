package unnamed

class ResultScreen : ActionContext {

    constructor(screenshot: ImageSource2?) : super() {
        // A missing screenshot yields an empty result step instead of the save dialog.
        if (screenshot == null) {
            addStep(EmptyResult())
        } else {
            val oe = ImageSaveDialog()
            oe.setImage(screenshot)
            addItem(oe, null)
        }
    }

    companion object
}
