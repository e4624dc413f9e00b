"""Rewrites a library's values XML into the forms that Debian's aapt 1 reads: <id name=".."/> as
<item type="id" name=".."/>, a framework attribute
without a format of its own, "@id/" as "@+id/", and an attribute listed twice in one declare-styleable only once."""
import re
import sys

for path in sys.argv[1:]:
    text = open(path, encoding="utf-8").read()
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = text.replace('"@id/', '"@+id/')

    def dedupe(match):
        seen = set()

        def keep(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        return re.sub(r'<attr\b[^>]*/>', keep, match.group(0))
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)
    open(path, "w", encoding="utf-8").write(text)
