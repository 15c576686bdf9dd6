// Stand-in for the maker's ad/billing module (app.module), not served by any registry:
// the states an ad request reports to its callback.
package app.module.enums

enum class AdState {
    Show, Done, Close, Timeout, Error
}
