/*
 * A screen based on SambaConnection that uses PlaceholderViewModel as its view model.
 */
package unnamed

class PlaceholderScreen: SambaConnection(){
    override fun getViewModelClass(): Class<out BaseViewModel> {
        return PlaceholderViewModel::class.java
    }

    companion object
}
