/*
 * Screen holding one item: an EmptyResult when there is no screenshot, otherwise an
 * ImageSaveDialog showing it.
 */
package unnamed

class ResultScreen : ActionContext {

    constructor(screenshot: ImageSource?) : super() {
        if (screenshot == null) {
            addItem(EmptyResult(), null)
        } else {
            val oe = ImageSaveDialog()
            oe.setImage(screenshot)
            addItem(oe, null)
        }
    }

    companion object
}
