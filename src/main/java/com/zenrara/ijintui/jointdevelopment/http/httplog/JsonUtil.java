/*
 * Holds text helpers used for HTTP logging. formatJson pretty-prints JSON in one pass over the
 * characters, using a running depth counter and tab indentation. decodeUnicode turns backslash
 * escapes back into real characters. Neither method keeps any state between calls.
 */
package com.zenrara.ijintui.jointdevelopment.http.httplog;

/**
 * description: JSON   处理
 */

public class JsonUtil {
    /**
     * Does not track quotes, so brackets and commas inside string values break lines like
     * structural ones. Example: {"a":1,"b":[2]} becomes "{", then tab "a":1, then tab "b":[, then
     * two tabs 2, then tab ], then "}", each on its own line. Null or empty input returns an empty
     * string.
     */
    public static String formatJson(String json) {
        if (json == null || "".equals(json)) return "";
        StringBuilder sb = new StringBuilder();
        // 记录嵌套深度
        int indent = 0;
        //字符指针
        int pos = 0;
        // 记录上个字符
        char preChar = 0;
        while (pos < json.length()) {
            char current = json.charAt(pos);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    addIndentBlank(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // Unbalanced closing brackets can drive indent below zero; addIndentBlank then
                    // appends nothing, so output is flush-left rather than an error.
                    indent--;
                    addIndentBlank(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // 遇到,且上个字符不是\\，才添加\n
                    if (preChar != '\\') {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
            pos++;
            // Only the single previous character is remembered, so the comma rule looks back one
            // character and no further.
            preChar = current;
        }
        return sb.toString();
    }

    /**
     * 增加缩进
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * 解码Unicode
     */
    public static String decodeUnicode(String dataStr) {
        int start, end;
        final StringBuffer buffer = new StringBuffer();
        // A null dataStr throws NullPointerException here.
        int total = dataStr.length();
        int index = 0;
        char c;
        while (index < total) {
            c = dataStr.charAt(index++);
            if (c == '\\') {
                c = dataStr.charAt(index++);
                if (c == 'u') {
                    start = index;
                    for (int i = 0; i < 4; i++) {
                        c = dataStr.charAt(index++);
                        switch (c) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");

                        }
                    }
                    end = index;
                    c = (char) Integer.parseInt(dataStr.substring(start, end), 16);
                    buffer.append(c);
                } else {
                    if (c == 't') {
                        c = '\t';
                    } else if (c == 'r') {
                        c = '\r';
                    } else if (c == 'n') {
                        c = '\n';
                    } else if (c == 'f') {
                        c = '\f';
                    }
                    // Escapes other than t, r, n and f keep the following character and drop the
                    // backslash, so \" becomes " and \\ becomes \.
                    buffer.append(c);
                }
            } else
                buffer.append(c);
        }
        return buffer.toString();
    }
}
