/*
 * Supplies a fixed list of text entries by splitting one long built-in string literal at single
 * spaces and handing back the pieces. One method joins the escaped entries into a single constant
 * and stores it as the only element of a one-slot array. It then splits that element and returns
 * the resulting array. No state is kept between calls, so calls may come in any order and each
 * returns an array with the same contents. Only the space acts as a separator, so the tabs and
 * line breaks around each entry survive as extra tokens in the result.
 */
package calnelor.happytrade.com.happytrade.HomePage.Location;

/**
 * Declares no fields and relies on the default constructor, so every instance behaves the same and
 * returns arrays with identical contents; a caller can create one wherever needed instead of
 * sharing one.
 */
public class StringLocation {

    /**
     * Builds the result in two steps: the escaped entries are joined into one string, then
     * String.split cuts that string at every single space. The array that comes back is not a
     * clean list of entries, because tokens made only of tabs and line breaks sit between them.
     * For example, the opening text "\n" followed by "\t\t A \n\t\t B \n" splits into "\n\t\t",
     * "A", "\n\t\t", "B", so the very first element is whitespace. Entries fall at odd indices
     * only while that regular pattern holds.
     */
    public String[] getStringArr(){

        // Every piece is a string literal joined by +, so the whole initializer is one
        // compile-time constant and no concatenation happens at run time. The array has exactly
        // one element, and only index 0 is read below. Most pieces follow the pattern tab, tab,
        // space, entry, space, newline. However, two pieces start with a space and carry two
        // entries each, one of them with a double space. Runs of entries are also divided by
        // groups of "\t \n", "\t\n" and "\n" pieces. These differences decide which extra tokens
        // appear after splitting.
        String[] proviceArr = new String[]{
                "\n" +
                        "\t\t \u963F\u575D \n" +
                        "\t\t \u963F\u514B\u82CF \n" +
                        "\t\t \u963F\u62C9\u5584\u76DF \n" +
                        "\t\t \u963F\u52D2\u6CF0 \n" +
                        "\t\t \u5B89\u5409 \n" +
                        " \u5B89\u5EB7  \t\t \u5B89\u5B81 \n" +
                        "\t\t \u5B89\u5E73 \n" +
                        "\t\t \u5B89\u5E86 \n" +
                        "\t\t \u5B89\u4E18 \n" +
                        "\t\t \u978D\u5C71 \n" +
                        "\t\t \u5B89\u987A \n" +
                        "\t\t \u5B89\u6EAA \n" +
                        "\t\t \u5B89\u9633 \n" +
                        " \u5B89\u5CB3 \t\t \u767D\u57CE \n" +
                        "\t\t \u767E\u8272 \n" +
                        "\t\t \u767D\u5C71 \n" +
                        "\t\t \u767D\u94F6 \n" +
                        "\t\t \u4FDD\u5B9A \n" +
                        "\t\t \u5B9D\u4E30 \n" +
                        "\t\t \u5B9D\u9E21 \n" +
                        "\t\t \u4FDD\u5C71 \n" +
                        "\t\t \u5305\u5934 \n" +
                        "\t\t \u5B9D\u5E94 \n" +
                        "\t\t \u5DF4\u5F66\u6DD6\u5C14 \n" +
                        "\t\t \u5DF4\u4E2D \n" +
                        "\t\t \u5DF4\u5DDE \n" +
                        "\t\t \u5317\u6D77 \n" +
                        "\t\t \u5317\u4EAC \n" +
                        "\t\t \u5317\u6D41 \n" +
                        "\t\t \u5317\u789A \n" +
                        "\t\t \u868C\u57E0 \n" +
                        "\t\t \u6BD5\u8282 \n" +
                        "\t\t \u6EE8\u6D77 \n" +
                        "\t\t \u6EE8\u5DDE \n" +
                        "\t\t \u6CCC\u9633 \n" +
                        "\t\t \u535A\u5C14\u5854\u62C9 \n" +
                        "\t\t \u535A\u5174 \n" +
                        "\t\t \u6F58\u9633 \n" +
                        "\t\t \u4EB3\u5DDE \n" +
                        "\t \n" +
                        "\t \n" +
                        "\t\t \u82CD\u5357 \n" +
                        "\t\t \u6CA7\u5DDE \n" +
                        "\t\t \u66F9\u5983\u7538 \n" +
                        "\t\t \u66F9\u53BF \n" +
                        "\t\t \u5C91\u6EAA \n" +
                        "\t\t \u957F\u6625 \n" +
                        "\t\t \u5E38\u5FB7 \n" +
                        "\t\t \u957F\u845B \n" +
                        "\t\t \u660C\u5409 \n" +
                        "\t\t \u957F\u4E50 \n" +
                        "\t\t \u660C\u4E50 \n" +
                        "\t\t \u660C\u9ECE \n" +
                        "\t\t \u957F\u6C99 \n" +
                        "\t\t \u5E38\u719F \n" +
                        "\t\t \u957F\u5174 \n" +
                        "\t\t \u660C\u9091 \n" +
                        "\t\t \u957F\u57A3 \n" +
                        "\t\t \u957F\u6CBB \n" +
                        "\t\t \u5E38\u5DDE \n" +
                        "\t\t \u5DE2\u6E56 \n" +
                        "\t\t \u671D\u9633 \n" +
                        "\t\t \u6F6E\u5DDE \n" +
                        "\t\t \u6210\u5B89 \n" +
                        "\t\t \u627F\u5FB7 \n" +
                        "\t\t \u627F\u5FB7\u53BF \n" +
                        "\t\t \u6210\u90FD \n" +
                        "\t\t \u90F4\u5DDE \n" +
                        "\t\t \u8D64\u58C1 \n" +
                        "\t\t \u8D64\u5CF0 \n" +
                        "\t\t \u830C\u5E73 \n" +
                        "\t\t \u6C60\u5DDE \n" +
                        "\t\t \u91CD\u5E86 \n" +
                        "\t\t \u5D07\u5DDE \n" +
                        "\t\t \u5D07\u5DE6 \n" +
                        "\t\t \u6DF3\u5B89 \n" +
                        "\t\t \u695A\u96C4 \n" +
                        "\t\t \u6EC1\u5DDE \n" +
                        "\t\t \u6148\u6EAA \n" +
                        "\t\t \u78C1\u53BF \n" +
                        "\t\t \u4ECE\u5316 \n" +
                        "\t \n" +
                        "\n" +
                        "\t \n" +
                        "\t\t \u5927\u4E30 \n" +
                        "\t\t \u8FBE\u62C9\u7279\u65D7 \n" +
                        "\t\t \u5927\u7406 \n" +
                        "\t\t \u5927\u8FDE \n" +
                        "\t\t \u5927\u8354 \n" +
                        "\t\t \u90F8\u57CE \n" +
                        "\t\t \u4E39\u4E1C \n" +
                        "\t\t \u5F53\u9633 \n" +
                        "\t\t \u4E39\u9633 \n" +
                        "\t\t \u510B\u5DDE \n" +
                        "\t\t \u5927\u5E86 \n" +
                        "\t\t \u5927\u77F3\u6865 \n" +
                        "\t\t \u5927\u540C \n" +
                        "\t\t \u5927\u901A \n" +
                        "\t\t \u5927\u51B6 \n" +
                        "\t\t \u8FBE\u5DDE \n" +
                        "\t\t \u5FB7\u5B8F \n" +
                        "\t\t \u767B\u5C01 \n" +
                        "\t\t \u706F\u5854 \n" +
                        "\t\t \u9093\u5DDE \n" +
                        "\t\t \u5FB7\u6E05 \n" +
                        "\t\t \u5FB7\u9633 \n" +
                        "\t\t \u5FB7\u5DDE \n" +
                        "\t\t \u7535\u767D \n" +
                        "\t\t \u8C03\u5175\u5C71 \n" +
                        "\t\t \u5B9A\u897F \n" +
                        "\t\t \u5B9A\u5DDE \n" +
                        "\t\t \u8FEA\u5E86 \n" +
                        "\t\t \u4E1C\u65B9 \n" +
                        "\t\t \u4E1C\u6E2F \n" +
                        "\t\t \u4E1C\u839E \n" +
                        "\t\t \u4E1C\u6D77 \n" +
                        "\t\t \u4E1C\u5E73 \n" +
                        "\t\t \u4E1C\u53F0 \n" +
                        "\t\t \u4E1C\u9633 \n" +
                        "\t\t \u4E1C\u8425 \n" +
                        "\t\t \u6566\u714C \n" +
                        "\t \n" +
                        "\t\n" +
                        "\t \n" +
                        "\t\t \u9102\u5C14\u591A\u65AF \n" +
                        "\t\t \u989D\u5C14\u53E4\u7EB3 \n" +
                        "\t\t \u5CE8\u7709\u5C71 \n" +
                        "\t\t \u6069\u65BD \n" +
                        "\t\t \u9102\u5DDE \n" +
                        "\t \n" +
                        "\t\n" +
                        "\t \n" +
                        "\t\t \u7E41\u660C \n" +
                        "\t\t \u9632\u57CE\u6E2F \n" +
                        "\t\t \u8303\u53BF \n" +
                        "\t\t \u4E30\u57CE \n" +
                        "\t\t \u80A5\u57CE \n" +
                        "\t\t \u80A5\u4E61 \n" +
                        "\t\t \u51E4\u57CE \n" +
                        "\t\t \u5949\u5316 \n" +
                        "\t\t \u51E4\u51F0 \n" +
                        "\t\t \u5C01\u4E18 \n" +
                        "\t\t \u4E30\u53BF \n" +
                        "\t\t \u6C7E\u9633 \n" +
                        "\t\t \u4F5B\u5C71 \n" +
                        "\t\t \u6276\u98CE \n" +
                        "\t\t \u961C\u5EB7 \n" +
                        "\t\t \u6DAA\u9675 \n" +
                        "\t\t \u961C\u5B81 \n" +
                        "\t\t \u798F\u6E05 \n" +
                        "\t\t \u629A\u987A \n" +
                        "\t\t \u629A\u677E \n" +
                        "\t\t \u961C\u65B0 \n" +
                        "\t\t \u961C\u9633 \n" +
                        "\t\t \u5BCC\u9633 \n" +
                        "\t\t \u798F\u5DDE \n" +
                        "\t\t \u629A\u5DDE \n" +
                        "\t \n" +
                        "\t\n" +
                        "\t \n" +
                        "\t\t \u76D6\u5DDE \n" +
                        "\t\t \u7518\u5357 \n" +
                        "\t\t \u8D63\u6986 \n" +
                        "\t\t \u8D63\u5DDE \n" +
                        "\t\t \u7518\u5B5C \n" +
                        "\t\t \u9AD8\u5B89 \n" +
                        "\t\t \u9AD8\u7891\u5E97 \n" +
                        "\t\t \u85C1\u57CE \n" +
                        "\t\t \u9AD8\u9675 \n" +
                        "\t\t \u9AD8\u5BC6 \n" +
                        "\t\t \u9AD8\u5E73 \n" +
                        "\t\t \u9AD8\u9633 \n" +
                        "\t\t \u9AD8\u90AE \n" +
                        "\t\t \u9AD8\u5DDE \n" +
                        "\t\t \u683C\u5C14\u6728 \n" +
                        "\t\t \u4E2A\u65E7 \n" +
                        "\t\t \u5171\u9752\u57CE \n" +
                        "\t\t \u5DE9\u4E49 \n" +
                        "\t\t \u516C\u4E3B\u5CAD \n" +
                        "\t\t \u5E7F\u5B89 \n" +
                        "\t\t \u5E7F\u5FB7 \n" +
                        "\t\t \u5E7F\u6C49 \n" +
                        "\t\t \u5E7F\u9976 \n" +
                        "\t\t \u5E7F\u5143 \n" +
                        "\t\t \u5E7F\u5DDE \n" +
                        "\t\t \u704C\u5357 \n" +
                        "\t\t \u704C\u4E91 \n" +
                        "\t\t \u8D35\u6E2F \n" +
                        "\t\t \u6842\u6797 \n" +
                        "\t\t \u6842\u5E73 \n" +
                        "\t\t \u8D35\u9633 \n" +
                        "\t\t \u56FA\u9633 \n" +
                        "\t \n" +
                        "\n" +
                        "\t \n" +
                        "\t\t \u54C8\u5C14\u6EE8 \n" +
                        "\t\t \u6D77\u5B89 \n" +
                        "\t\t \u6D77\u57CE \n" +
                        "\t\t \u6D77\u4E1C \n" +
                        "\t\t \u6D77\u53E3 \n" +
                        "\t\t \u6D77\u6797 \n" +
                        "\t\t \u6D77\u95E8 \n" +
                        "\t\t \u6D77\u5B81 \n" +
                        "\t\t \u6D77\u897F \n" +
                        "\t\t \u6D77\u76D0 \n" +
                        "\t\t \u6D77\u9633 \n" +
                        "\t\t \u54C8\u5BC6 \n" +
                        "\t\t \u97E9\u57CE \n" +
                        "\t\t \u90AF\u90F8 \n" +
                        "\t\t \u676D\u5DDE \n" +
                        "\t\t \u542B\u5C71 \n" +
                        "\t\t \u6C49\u9634 \n" +
                        "\t\t \u6C49\u4E2D \n" +
                        "\t\t \u9738\u5DDE \n" +
                        "\t\t \u9E64\u58C1 \n" +
                        "\t\t \u6CB3\u6C60 \n" +
                        "\t\t \u5408\u5DDD \n" +
                        "\t\t \u5408\u80A5 \n" +
                        "\t\t \u9E64\u5C97 \n" +
                        "\t\t \u9ED1\u6CB3 \n" +
                        "\t\t \u6CB3\u6D25 \n" +
                        "\t\t \u6CB3\u53E3 \n" +
                        "\t\t \u6A2A\u5E97 \n" +
                        "\t\t \u8861\u6C34 \n" +
                        "\t\t \u8861\u9633 \n" +
                        "\t\t \u9E64\u5C71 \n" +
                        "\t\t \u548C\u53BF \n" +
                        "\t\t \u6CB3\u6E90 \n" +
                        "\t\t \u83CF\u6CFD \n" +
                        "\t\t \u8D3A\u5DDE \n" +
                        "\t\t \u7EA2\u6CB3 \n" +
                        "\t\t \u6D2A\u6C5F \n" +
                        "\t\t \u6D2A\u6D1E \n" +
                        "\t\t \u4FAF\u9A6C \n" +
                        "\t\t \u6866\u7538 \n" +
                        "\t\t \u82B1\u90FD \n" +
                        "\t\t \u6DEE\u5B89 \n" +
                        "\t\t \u6DEE\u5317 \n" +
                        "\t\t \u6000\u5316 \n" +
                        "\t\t \u6DEE\u5357 \n" +
                        "\t\t \u6DEE\u9633 \n" +
                        "\t\t \u9EC4\u5C9B \n" +
                        "\t\t \u9EC4\u5188 \n" +
                        "\t\t \u9EC4\u9A85 \n" +
                        "\t\t \u9EC4\u5C71 \n" +
                        "\t\t \u9EC4\u77F3 \n" +
                        "\t\t \u534E\u5BB9 \n" +
                        "\t\t \u534E\u4EAD \n" +
                        "\t\t \u6ED1\u53BF \n" +
                        "\t\t \u5316\u5DDE \n" +
                        "\t\t \u547C\u548C\u6D69\u7279 \n" +
                        "\t\t \u60E0\u5B89 \n" +
                        "\t\t \u60E0\u4E1C \n" +
                        "\t\t \u8F89\u53BF \n" +
                        "\t\t \u60E0\u5DDE \n" +
                        "\t\t \u846B\u82A6\u5C9B \n" +
                        "\t\t \u547C\u4F26\u8D1D\u5C14 \n" +
                        "\t\t \u970D\u5DDE \n" +
                        "\t\t \u6237\u53BF \n" +
                        "\t\t \u6E56\u5DDE \n" +
                        "\t \n" +
                        "\t\n" +
                        "\t \n" +
                        "\t\t \u4F73\u6728\u65AF \n" +
                        "\t\t \u5409\u5B89 \n" +
                        "\t\t \u5EFA\u5FB7 \n" +
                        "\t\t \u6C5F\u6D25 \n" +
                        "\t\t \u6C5F\u95E8 \n" +
                        "\t\t \u6C5F\u5C71 \n" +
                        "\t\t \u6C5F\u9634 \n" +
                        "\t\t \u5EFA\u6E56 \n" +
                        "\t\t \u76D1\u5229 \n" +
                        "\t\t \u96C6\u5B89 \n" +
                        "\t\t \u7B80\u9633 \n" +
                        "\t\t \u5EFA\u9633 \n" +
                        "\t\t \u80F6\u5DDE \n" +
                        "\t\t \u7126\u4F5C \n" +
                        "\t\t \u5609\u5584 \n" +
                        "\t\t \u90CF\u53BF \n" +
                        "\t\t \u5609\u5174 \n" +
                        "\t\t \u5609\u5CEA\u5173 \n" +
                        "\t\t \u4ECB\u4F11 \n" +
                        "\t\t \u63ED\u9633 \n" +
                        "\t\t \u5409\u6797 \n" +
                        "\t\t \u5373\u58A8 \n" +
                        "\t\t \u6D4E\u5357 \n" +
                        "\t\t \u91D1\u660C \n" +
                        "\t\t \u664B\u57CE \n" +
                        "\t\t \u666F\u5FB7\u9547 \n" +
                        "\t\t \u9756\u6C5F \n" +
                        "\t\t \u8346\u95E8 \n" +
                        "\t\t \u8346\u5DDE \n" +
                        "\t\t \u91D1\u534E \n" +
                        "\t\t \u6D4E\u5B81 \n" +
                        "\t\t \u664B\u6C5F \n" +
                        "\t\t \u91D1\u575B \n" +
                        "\t\t \u91D1\u5802 \n" +
                        "\t\t \u664B\u4E2D \n" +
                        "\t\t \u9526\u5DDE \n" +
                        "\t\t \u664B\u5DDE \n" +
                        "\t\t \u5409\u9996 \n" +
                        "\t\t \u4E5D\u6C5F \n" +
                        "\t\t \u9152\u6CC9 \n" +
                        "\t\t \u9E21\u897F \n" +
                        "\t\t \u6D4E\u6E90 \n" +
                        "\t\t \u53E5\u5BB9 \n" +
                        "\t\t \u5DE8\u91CE \n" +
                        "\t \n" +
                        "\n" +
                        "\t \n" +
                        "\t\t \u5F00\u5C01 \n" +
                        "\t\t \u51EF\u91CC \n" +
                        "\t\t \u5F00\u5E73 \n" +
                        "\t\t \u5F00\u53BF \n" +
                        "\t\t \u5580\u4EC0 \n" +
                        "\t\t \u514B\u62C9\u739B\u4F9D \n" +
                        "\t\t \u57A6\u5229 \n" +
                        "\t\t \u5E93\u5C14\u52D2 \n" +
                        "\t\t \u594E\u5C6F \n" +
                        "\t\t \u6606\u660E \n" +
                        "\t\t \u6606\u5C71 \n" +
                        "\t \n" +
                        "\n" +
                        "\t \n" +
                        "\t\t \u6765\u5BBE \n" +
                        "\t\t \u83B1\u829C \n" +
                        "\t\t \u83B1\u897F \n" +
                        "\t\t \u83B1\u9633 \n" +
                        "\t\t \u83B1\u5DDE \n" +
                        "\t\t \u5ECA\u574A \n" +
                        "\t\t \u9606\u4E2D \n" +
                        "\t\t \u84DD\u7530 \n" +
                        "\t\t \u5170\u6EAA \n" +
                        "\t\t \u5170\u5DDE \n" +
                        "\t\t \u8001\u6CB3\u53E3 \n" +
                        "\t\t \u4E50\u9675 \n" +
                        "\t\t \u4E50\u4EAD \n" +
                        "\t\t \u62C9\u8428 \n" +
                        "\t\t \u4E50\u660C \n" +
                        "\t\t \u8012\u9633 \n" +
                        "\t\t \u51B7\u6C34\u6C5F \n" +
                        "\t\t \u4E50\u5E73 \n" +
                        "\t\t \u4E50\u5C71 \n" +
                        "\t\t \u51C9\u5C71 \n" +
                        "\t\t \u5EC9\u6C5F \n" +
                        "\t\t \u8FDE\u6C5F \n" +
                        "\t\t \u8FDE\u4E91\u6E2F \n" +
                        "\t\t \u8FDE\u5DDE \n" +
                        "\t\t \u804A\u57CE \n" +
                        "\t\t \u8FBD\u9633 \n" +
                        "\t\t \u8FBD\u6E90 \n" +
                        "\t\t \u5229\u5DDE \n" +
                        "\t\t \u91B4\u9675 \n" +
                        "\t\t \u4E34\u5B89 \n" +
                        "\t\t \u4E34\u6CA7 \n" +
                        "\t\t \u4E34\u6C7E \n" +
                        "\t\t \u51CC\u6D77 \n" +
                        "\t\t \u7075\u5C71 \n" +
                        "\t\t \u7075\u77F3 \n" +
                        "\t\t \u9675\u6C34 \n" +
                        "\t\t \u4E34\u6D77 \n" +
                        "\t\t \u4E34\u6C5F \n" +
                        "\t\t \u4E34\u6E05 \n" +
                        "\t\t \u4E34\u6710 \n" +
                        "\t\t \u4E34\u6F7C \n" +
                        "\t\t \u4E34\u590F \n" +
                        "\t\t \u4E34\u6C82 \n" +
                        "\t\t \u4E34\u6F33 \n" +
                        "\t\t \u6797\u5DDE \n" +
                        "\t\t \u4E3D\u6C34 \n" +
                        "\t\t \u516D\u5B89 \n" +
                        "\t\t \u516D\u76D8\u6C34 \n" +
                        "\t\t \u6D4F\u9633 \n" +
                        "\t\t \u67F3\u5DDE \n" +
                        "\t\t \u6EA7\u9633 \n" +
                        "\t\t \u9686\u660C \n" +
                        "\t\t \u9F99\u6D77 \n" +
                        "\t\t \u9F99\u53E3 \n" +
                        "\t\t \u9647\u5357 \n" +
                        "\t\t \u9F99\u5CA9 \n" +
                        "\t\t \u5A04\u5E95 \n" +
                        "\t\t \u683E\u57CE \n" +
                        "\t\t \u6EE6\u5357 \n" +
                        "\t\t \u6EE6\u53BF \n" +
                        "\t\t \u9646\u4E30 \n" +
                        "\t\t \u6F2F\u6CB3 \n" +
                        "\t\t \u6D1B\u9633 \n" +
                        "\t\t \u9E7F\u6CC9 \n" +
                        "\t\t \u5E90\u5C71 \n" +
                        "\t\t \u9C81\u5C71 \n" +
                        "\t\t \u9E7F\u9091 \n" +
                        "\t\t \u6CF8\u5DDE \n" +
                        "\t\t \u5415\u6881 \n" +
                        "\t \n" +
                        "\t\n" +
                        "\t \n" +
                        "\t\t \u9A6C\u978D\u5C71 \n" +
                        "\t\t \u9EBB\u57CE \n" +
                        "\t\t \u6EE1\u6D32\u91CC \n" +
                        "\t\t \u8302\u540D \n" +
                        "\t\t \u6885\u6CB3\u53E3 \n" +
                        "\t\t \u7709\u5C71 \n" +
                        "\t\t \u7709\u53BF \n" +
                        "\t\t \u6885\u5DDE \n" +
                        "\t\t \u5B5F\u6D25 \n" +
                        "\t\t \u5B5F\u5DDE \n" +
                        "\t\t \u6E11\u6C60 \n" +
                        "\t\t \u7EF5\u9633 \n" +
                        "\t\t \u6C68\u7F57 \n" +
                        "\t\t \u660E\u5149 \n" +
                        "\t\t \u6C11\u6743 \n" +
                        "\t\t \u5BC6\u5C71 \n" +
                        "\t\t \u7261\u4E39\u6C5F \n" +
                        "\t\t \u725F\u5E73 \n" +
                        "\t \n" +
                        "\t\n" +
                        "\t \n" +
                        "\t\t \u5357\u5B89 \n" +
                        "\t\t \u5357\u660C \n" +
                        "\t\t \u5357\u5145 \n" +
                        "\t\t \u5357\u4EAC \n" +
                        "\t\t \u5357\u9675 \n" +
                        "\t\t \u5357\u5B81 \n" +
                        "\t\t \u5357\u5E73 \n" +
                        "\t\t \u5357\u6C99 \n" +
                        "\t\t \u5357\u901A \n" +
                        "\t\t \u5357\u9633 \n" +
                        "\t\t \u8BB7\u6CB3 \n" +
                        "\t\t \u5185\u6C5F \n" +
                        "\t\t \u5B81\u6CE2 \n" +
                        "\t\t \u5B81\u5FB7 \n" +
                        "\t\t \u5B81\u56FD \n" +
                        "\t\t \u5B81\u6D77 \n" +
                        "\t\t \u5B81\u664B \n" +
                        "\t\t \u5B81\u6D25 \n" +
                        "\t\t \u5B81\u4E61 \n" +
                        "\t\t \u5B81\u9633 \n" +
                        "\t\t \u6012\u6C5F \n" +
                        "\t \n" +
                        "\t\n" +
                        "\t \n" +
                        "\t\t \u76D8\u9526 \n" +
                        "\t\t \u78D0\u77F3 \n" +
                        "\t\t \u76D8\u53BF \n" +
                        "\t\t \u6500\u679D\u82B1 \n" +
                        "\t\t \u6C9B\u53BF \n" +
                        "\t\t \u84EC\u83B1 \n" +
                        "\t\t \u5F6D\u5DDE \n" +
                        "\t\t \u5E73\u9876\u5C71 \n" +
                        "\t\t \u5E73\u5EA6 \n" +
                        "\t\t \u5E73\u6E56 \n" +
                        "\t\t \u5E73\u6C5F \n" +
                        "\t\t \u5E73\u51C9 \n" +
                        "\t\t \u5E73\u6F6D \n" +
                        "\t\t \u840D\u4E61 \n" +
                        "\t\t \u5E73\u539F \n" +
                        "\t\t \u90B3\u5DDE \n" +
                        "\t\t \u84B2\u57CE \n" +
                        "\t\t \u666E\u6D31 \n" +
                        "\t\t \u6D66\u6C5F \n" +
                        "\t\t \u666E\u5B81 \n" +
                        "\t\t \u8386\u7530 \n" +
                        "\t\t \u6FEE\u9633 \n" +
                        "\t \n" +
                        "\t \n" +
                        "\t \n" +
                        "\t\t \u8FC1\u5B89 \n" +
                        "\t\t \u9ED4\u4E1C\u5357 \n" +
                        "\t\t \u6F5C\u6C5F \n" +
                        "\t\t \u9ED4\u5357 \n" +
                        "\t\t \u9ED4\u897F\u5357 \n" +
                        "\t\t \u542F\u52A8 \n" +
                        "\t\t \u9F50\u6CB3 \n" +
                        "\t\t \u9752\u5C9B \n" +
                        "\t\t \u6E05\u4E30 \n" +
                        "\t\t \u5E86\u9633 \n" +
                        "\t\t \u6E05\u8FDC \n" +
                        "\t\t \u9752\u5DDE \n" +
                        "\t\t \u79E6\u7687\u5C9B \n" +
                        "\t\t \u6C81\u9633 \n" +
                        "\t\t \u94A6\u5DDE \n" +
                        "\t\t \u743C\u6D77 \n" +
                        "\t\t \u909B\u5D03 \n" +
                        "\t\t \u9F50\u9F50\u54C8\u5C14 \n" +
                        "\t\t \u4E03\u53F0\u6CB3 \n" +
                        "\t\t \u5168\u6912 \n" +
                        "\t\t \u6CC9\u5DDE \n" +
                        "\t\t \u66F2\u961C \n" +
                        "\t\t \u66F2\u9756 \n" +
                        "\t\t \u8862\u5DDE \n" +
                        "\t \n" +
                        "\t \n" +
                        "\t \n" +
                        "\t\t \u4EC1\u6000 \n" +
                        "\t\t \u4EC1\u5BFF \n" +
                        "\t\t \u65E5\u5580\u5219 \n" +
                        "\t\t \u65E5\u7167 \n" +
                        "\t\t \u8363\u6210 \n" +
                        "\t\t \u5982\u768B \n" +
                        "\t\t \u745E\u5B89 \n" +
                        "\t\t \u745E\u660C \n" +
                        "\t\t \u745E\u91D1 \n" +
                        "\t\t \u4E73\u5C71 \n" +
                        "\t\t \u6C5D\u5DDE \n" +
                        "\t \n" +
                        "\t \n" +
                        "\t \n" +
                        "\t\t \u4E09\u6CB3 \n" +
                        "\t\t \u4E09\u95E8 \n" +
                        "\t\t \u4E09\u95E8\u5CE1 \n" +
                        "\t\t \u4E09\u660E \n" +
                        "\t\t \u4E09\u4E9A \n" +
                        "\t\t \u6C99\u6CB3 \n" +
                        "\t\t \u4E0A\u8521 \n" +
                        "\t\t \u4E0A\u9AD8 \n" +
                        "\t\t \u4E0A\u6D77 \n" +
                        "\t\t \u5546\u6D1B \n" +
                        "\t\t \u5546\u4E18 \n" +
                        "\t\t \u4E0A\u9976 \n" +
                        "\t\t \u4E0A\u865E \n" +
                        "\t\t \u5C1A\u5FD7 \n" +
                        "\t\t \u6C55\u5934 \n" +
                        "\t\t \u6C55\u5C3E \n" +
                        "\t\t \u5355\u53BF \n" +
                        "\t\t \u90B5\u4E1C \n" +
                        "\t\t \u97F6\u5173 \n" +
                        "\t\t \u97F6\u5C71 \n" +
                        "\t\t \u90B5\u9633 \n" +
                        "\t\t \u6C99\u6E7E \n" +
                        "\t\t \u5D4A\u6CD7 \n" +
                        "\t\t \u5D4A\u5DDE \n" +
                        "\t\t \u795E\u6728 \n" +
                        "\t\t \u795E\u519C\u67B6 \n" +
                        "\t\t \u6C88\u4E18 \n" +
                        "\t\t \u6C88\u9633 \n" +
                        "\t\t \u6DF1\u5733 \n" +
                        "\t\t \u6D89\u53BF \n" +
                        "\t\t \u5C04\u9633 \n" +
                        "\t\t \u77F3\u6CB3\u5B50 \n" +
                        "\t\t \u77F3\u5BB6\u5E84 \n" +
                        "\t\t \u77F3\u72EE \n" +
                        "\t\t \u5341\u5830 \n" +
                        "\t\t \u77F3\u5634\u5C71 \n" +
                        "\t\t \u5BFF\u5149 \n" +
                        "\t\t \u53CC\u9E2D\u5C71 \n" +
                        "\t\t \u987A\u5FB7 \n" +
                        "\t\t \u6714\u5DDE \n" +
                        "\t\t \u6CAD\u9633 \n" +
                        "\t\t \u6CD7\u6D2A \n" +
                        "\t\t \u56DB\u4F1A \n" +
                        "\t\t \u56DB\u5E73 \n" +
                        "\t\t \u6CD7\u9633 \n" +
                        "\t\t \u677E\u539F \n" +
                        "\t\t \u677E\u6ECB \n" +
                        "\t\t \u7EE5\u5316 \n" +
                        "\t\t \u9042\u5B81 \n" +
                        "\t\t \u7762\u5B81 \n" +
                        "\t\t \u7762\u53BF \n" +
                        "\t\t \u7EE5\u4E2D \n" +
                        "\t\t \u968F\u5DDE \n" +
                        "\t\t \u5BBF\u8FC1 \n" +
                        "\t\t \u82CF\u5DDE \n" +
                        "\t\t \u5BBF\u5DDE \n" +
                        "\t \n" +
                        "\n" +
                        "\t \n" +
                        "\t\t \u5854\u57CE \n" +
                        "\t\t \u6CF0\u5B89 \n" +
                        "\t\t \u53F0\u5317 \n" +
                        "\t\t \u592A\u4ED3 \n" +
                        "\t\t \u592A\u8C37 \n" +
                        "\t\t \u592A\u548C \n" +
                        "\t\t \u53F0\u524D \n" +
                        "\t\t \u53F0\u5C71 \n" +
                        "\t\t \u6CF0\u5174 \n" +
                        "\t\t \u592A\u539F \n" +
                        "\t\t \u6CF0\u5DDE \n" +
                        "\t\t \u53F0\u5DDE \n" +
                        "\t\t \u5510\u5C71 \n" +
                        "\t\t \u6C64\u9634 \n" +
                        "\t\t \u6D2E\u5357 \n" +
                        "\t\t \u817E\u51B2 \n" +
                        "\t\t \u6ED5\u5DDE \n" +
                        "\t\t \u5929\u957F \n" +
                        "\t\t \u5929\u6D25 \n" +
                        "\t\t \u5929\u95E8 \n" +
                        "\t\t \u5929\u6C34 \n" +
                        "\t\t \u5929\u53F0 \n" +
                        "\t\t \u94C1\u5CAD \n" +
                        "\t\t \u6850\u57CE \n" +
                        "\t\t \u94DC\u5DDD \n" +
                        "\t\t \u901A\u5316 \n" +
                        "\t\t \u901A\u8FBD \n" +
                        "\t\t \u94DC\u9675 \n" +
                        "\t\t \u6850\u5E90 \n" +
                        "\t\t \u94DC\u4EC1 \n" +
                        "\t\t \u6850\u4E61 \n" +
                        "\t\t \u5410\u9C81\u756A \n" +
                        "\t\t \u571F\u9ED8\u7279\u53F3\u65D7 \n" +
                        "\t \n" +
                        "\n" +
                        "\t \n" +
                        "\t\t \u4E07\u5B81 \n" +
                        "\t\t \u4E07\u5DDE \n" +
                        "\t\t \u6F4D\u574A \n" +
                        "\t\t \u5A01\u6D77 \n" +
                        "\t\t \u6E2D\u5357 \n" +
                        "\t\t \u6587\u767B \n" +
                        "\t\t \u6E29\u5CAD \n" +
                        "\t\t \u6587\u5C71 \n" +
                        "\t\t \u6E29\u53BF \n" +
                        "\t\t \u6E29\u5DDE \n" +
                        "\t\t \u4E4C\u62C9\u7279\u524D\u65D7 \n" +
                        "\t\t \u6B66\u5B89 \n" +
                        "\t\t \u5434\u5DDD \n" +
                        "\t\t \u821E\u94A2 \n" +
                        "\t\t \u4E4C\u6D77 \n" +
                        "\t\t \u6B66\u6C49 \n" +
                        "\t\t \u829C\u6E56 \n" +
                        "\t\t \u829C\u6E56\u53BF \n" +
                        "\t\t \u5434\u6C5F \n" +
                        "\t\t \u4E4C\u5170\u5BDF\u5E03 \n" +
                        "\t\t \u4E4C\u9C81\u6728\u9F50 \n" +
                        "\t\t \u4E4C\u82CF \n" +
                        "\t\t \u6B66\u5A01 \n" +
                        "\t\t \u65E0\u4E3A \n" +
                        "\t\t \u65E0\u9521 \n" +
                        "\t\t \u6B66\u7A74 \n" +
                        "\t\t \u6B66\u5937\u5C71 \n" +
                        "\t\t \u5A7A\u6E90 \n" +
                        "\t\t \u4E4C\u9547 \n" +
                        "\t\t \u6B66\u965F \n" +
                        "\t\t \u5434\u5FE0 \n" +
                        "\t\t \u68A7\u5DDE \n" +
                        "\t \n" +
                        "\t\n" +
                        "\t \n" +
                        "\t\t \u590F\u6D25 \n" +
                        "\t\t \u53A6\u95E8 \n" +
                        "\t\t \u897F\u5B89 \n" +
                        "\t\t \u9879\u57CE \n" +
                        "\t\t \u9999\u683C\u91CC\u62C9 \n" +
                        "\t\t \u8C61\u5C71 \n" +
                        "\t\t \u54CD\u6C34 \n" +
                        "\t\t \u6E58\u6F6D \n" +
                        "\t\t \u6E58\u897F \n" +
                        "\t\t \u6E58\u4E61 \n" +
                        "\t\t \u8944\u9633 \n" +
                        "\t\t \u6E58\u9634 \n" +
                        "\t\t \u8944\u57A3 \n" +
                        "\t\t \u4ED9\u5C45 \n" +
                        "\t\t \u54B8\u5B81 \n" +
                        "\t\t \u4ED9\u6843 \n" +
                        "\t\t \u54B8\u9633 \n" +
                        "\t\t \u5B5D\u611F \n" +
                        "\t\t \u5B5D\u4E49 \n" +
                        "\t\t \u971E\u6D66 \n" +
                        "\t\t \u590F\u9091 \n" +
                        "\t\t \u9521\u6797\u90ED\u52D2 \n" +
                        "\t\t \u65B0\u5B89 \n" +
                        "\t\t \u5174\u5B89\u76DF \n" +
                        "\t\t \u5174\u57CE \n" +
                        "\t\t \u5174\u5316 \n" +
                        "\t\t \u5174\u5B81 \n" +
                        "\t\t \u5174\u5E73 \n" +
                        "\t\t \u90A2\u53F0 \n" +
                        "\t\t \u8365\u9633 \n" +
                        "\t\t \u65B0\u5316 \n" +
                        "\t\t \u897F\u5B81 \n" +
                        "\t\t \u8F9B\u96C6 \n" +
                        "\t\t \u65B0\u5BC6 \n" +
                        "\t\t \u65B0\u6CF0 \n" +
                        "\t\t \u65B0\u4E61 \n" +
                        "\t\t \u65B0\u4E61\u53BF \n" +
                        "\t\t \u4FE1\u9633 \n" +
                        "\t\t \u65B0\u6C82 \n" +
                        "\t\t \u4FE1\u5B9C \n" +
                        "\t\t \u65B0\u4F59 \n" +
                        "\t\t \u65B0\u90D1 \n" +
                        "\t\t \u5FFB\u5DDE \n" +
                        "\t\t \u897F\u5E73 \n" +
                        "\t\t \u897F\u53CC\u7248\u7EB3 \n" +
                        "\t\t \u897F\u5858 \n" +
                        "\t\t \u4FEE\u6B66 \n" +
                        "\t\t \u897F\u4E61 \n" +
                        "\t\t \u5BA3\u57CE \n" +
                        "\t\t \u5BA3\u5A01 \n" +
                        "\t\t \u8BB8\u660C \n" +
                        "\t\t \u6D5A\u53BF \n" +
                        "\t\t \u5F90\u95FB \n" +
                        "\t\t \u76F1\u7719 \n" +
                        "\t\t \u5F90\u5DDE \n" +
                        "\t \n" +
                        "\t\n" +
                        "\t \n" +
                        "\t\t \u96C5\u5B89 \n" +
                        "\t\t \u5EF6\u5B89 \n" +
                        "\t\t \u5EF6\u8FB9 \n" +
                        "\t\t \u76D0\u57CE \n" +
                        "\t\t \u9633\u57CE \n" +
                        "\t\t \u9633\u6C5F \n" +
                        "\t\t \u9633\u6CC9 \n" +
                        "\t\t \u9633\u6714 \n" +
                        "\t\t \u626C\u4E2D \n" +
                        "\t\t \u626C\u5DDE \n" +
                        "\t\t \u960E\u826F \n" +
                        "\t\t \u5043\u5E08 \n" +
                        "\t\t \u70DF\u53F0 \n" +
                        "\t\t \u5156\u5DDE \n" +
                        "\t\t \u53F6\u53BF \n" +
                        "\t\t \u5B9C\u5BBE \n" +
                        "\t\t \u5B9C\u660C \n" +
                        "\t\t \u5B9C\u57CE \n" +
                        "\t\t \u4F0A\u5DDD \n" +
                        "\t\t \u5B9C\u6625 \n" +
                        "\t\t \u4F0A\u6625 \n" +
                        "\t\t \u5B9C\u90FD \n" +
                        "\t\t \u4F0A\u7281 \n" +
                        "\t\t \u94F6\u5DDD \n" +
                        "\t\t \u5E94\u57CE \n" +
                        "\t\t \u82F1\u5FB7 \n" +
                        "\t\t \u8425\u53E3 \n" +
                        "\t\t \u9E70\u6F6D \n" +
                        "\t\t \u4F0A\u5B81 \n" +
                        "\t\t \u4E49\u4E4C \n" +
                        "\t\t \u6613\u53BF \n" +
                        "\t\t \u5B9C\u5174 \n" +
                        "\t\t \u76CA\u9633 \n" +
                        "\t\t \u5B9C\u9633 \n" +
                        "\t\t \u4EEA\u5F81 \n" +
                        "\t\t \u6C38\u57CE \n" +
                        "\t\t \u6C38\u5DDD \n" +
                        "\t\t \u6C38\u6D4E \n" +
                        "\t\t \u6C38\u5EB7 \n" +
                        "\t\t \u6C38\u5E74 \n" +
                        "\t\t \u6C38\u5DDE \n" +
                        "\t\t \u6C45\u6C5F \n" +
                        "\t\t \u539F\u9633 \n" +
                        "\t\t \u79B9\u57CE \n" +
                        "\t\t \u865E\u57CE \n" +
                        "\t\t \u4E50\u6E05 \n" +
                        "\t\t \u5CB3\u9633 \n" +
                        "\t\t \u7389\u73AF \n" +
                        "\t\t \u7389\u6797 \n" +
                        "\t\t \u6986\u6797 \n" +
                        "\t\t \u8FD0\u57CE \n" +
                        "\t\t \u90D3\u57CE \n" +
                        "\t\t \u4E91\u6D6E \n" +
                        "\t\t \u4E91\u9633 \n" +
                        "\t\t \u7389\u5C71 \n" +
                        "\t\t \u7389\u6EAA \n" +
                        "\t\t \u4F59\u59DA \n" +
                        "\t\t \u79B9\u5DDE \n" +
                        "\t \n" +
                        "\t \n" +
                        "\t\t \u67A3\u9633 \n" +
                        "\t\t \u67A3\u5E84 \n" +
                        "\t\t \u589E\u57CE \n" +
                        "\t\t \u5F20\u5BB6\u6E2F \n" +
                        "\t\t \u5F20\u5BB6\u754C \n" +
                        "\t\t \u5F20\u5BB6\u53E3 \n" +
                        "\t\t \u6F33\u6D66 \n" +
                        "\t\t \u7AE0\u4E18 \n" +
                        "\t\t \u6A1F\u6811 \n" +
                        "\t\t \u5F20\u6396 \n" +
                        "\t\t \u6F33\u5DDE \n" +
                        "\t\t \u6E5B\u6C5F \n" +
                        "\t\t \u8087\u5E86 \n" +
                        "\t\t \u662D\u901A \n" +
                        "\t\t \u8D75\u53BF \n" +
                        "\t\t \u62DB\u8FDC \n" +
                        "\t\t \u67D8\u57CE \n" +
                        "\t\t \u6B63\u5B9A \n" +
                        "\t\t \u90D1\u5DDE \n" +
                        "\t\t \u9547\u6C5F \n" +
                        "\t\t \u679D\u6C5F \n" +
                        "\t\t \u4E2D\u725F \n" +
                        "\t\t \u4E2D\u5C71 \n" +
                        "\t\t \u4E2D\u536B \n" +
                        "\t\t \u949F\u7965 \n" +
                        "\t\t \u5468\u53E3 \n" +
                        "\t\t \u821F\u5C71 \n" +
                        "\t\t \u5E84\u6CB3 \n" +
                        "\t\t \u8BF8\u57CE \n" +
                        "\t\t \u73E0\u6D77 \n" +
                        "\t\t \u8BF8\u66A8 \n" +
                        "\t\t \u9A7B\u9A6C\u5E97 \n" +
                        "\t\t \u6DBF\u5DDE \n" +
                        "\t\t \u682A\u6D32 \n" +
                        "\t\t \u6DC4\u535A \n" +
                        "\t\t \u81EA\u8D21 \n" +
                        "\t\t \u8D44\u9633 \n" +
                        "\t\t \u90B9\u57CE \n" +
                        "\t\t \u90B9\u5E73 \n" +
                        "\t\t \u9075\u5316 \n" +
                        "\t\t \u9075\u4E49 "
        };
        // The argument is a regular expression that matches one literal space, so tabs and
        // newlines never split and stay attached to neighbouring tokens. Tracing a separator
        // group: "A \n" + "\t \n" + "\t \n" + "\t\t B \n" yields "A", "\n\t", "\n\t", "\n\t\t",
        // "B", so several whitespace tokens can sit between two entries. The double space in "\n C
        // \t\t D \n" yields "\n", "C", "", "\t\t", "D", which is the only spot that produces an
        // empty token. With the default limit of zero, trailing empty strings are dropped, and
        // because the text ends in "X " the last element is that final entry.
        String[] stringArr = proviceArr[0].split(" ");

        // Returns the split result directly, and String.split allocates a new array on every call,
        // so a caller that reorders, filters or overwrites elements does not change what later
        // calls return. Because whitespace-only and empty tokens are included, the length is
        // larger than the number of escaped entries, and an entry's position cannot be found by a
        // fixed stride. A caller that wants entries alone can keep just the elements whose trim()
        // is non-empty. That test works because trim() removes tabs and newlines, and no entry
        // contains whitespace of its own.
        return stringArr;
    }

}
