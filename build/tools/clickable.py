# Ids that the code makes clickable: ButterKnife binders' methods, @OnClick, setOnClickListener on a found view,
# on a field found by id, or on a data-binding field. Prints "id" lines.
import re, os, sys
root = sys.argv[1]
ids = set()
def camel(i):
    p = i.split('_'); return p[0] + ''.join(x[:1].upper() + x[1:] for x in p[1:])
for d, _, fs in os.walk(root):
    for f in fs:
        if not f.endswith(('.java', '.kt')): continue
        s = open(os.path.join(d, f), encoding='utf-8', errors='ignore').read()
        for m in re.finditer(r'findRequiredView\(\s*\w+\s*,\s*R\.id\.(\w+)\s*,\s*"[^"]*method', s): ids.add(m.group(1))
        for m in re.finditer(r'@OnClick\(\s*\{?([^)]*)\)', s):
            ids.update(re.findall(r'R\.id\.(\w+)', m.group(1)))
        for m in re.finditer(r'findViewById(?:<\w+>)?\(\s*R\.id\.(\w+)\s*\)\s*\)?\s*\.setOnClickListener', s): ids.add(m.group(1))
        fields = {}
        for m in re.finditer(r'(\w+)\s*=\s*(?:\([\w.<>]+\)\s*)?(?:[\w.]+\.)?findViewById(?:<[\w.]+>)?\(\s*R\.id\.(\w+)\s*\)', s):
            fields.setdefault(m.group(1), set()).add(m.group(2))
        for m in re.finditer(r'@BindView\(\s*R\.id\.(\w+)\s*\)\s*(?:@\w+\s*)*(?:\w+\s+)*?[\w.<>]+\s+(\w+)\s*;', s):
            fields.setdefault(m.group(2), set()).add(m.group(1))
        for m in re.finditer(r'(\w+)\s*(?:!!|\?)?\s*\.setOnClickListener', s):
            name = m.group(1)
            if name in fields: ids.update(fields[name])
        for m in re.finditer(r'(?:[bB]inding|mViewBinding|viewBinding|mDataBinding|dataBinding)\w*\s*(?:!!|\?)?\s*\.(\w+)\s*(?:!!|\?)?\s*\.setOnClickListener', s):
            ids.add(('C', m.group(1)))
for i in sorted(x for x in ids if isinstance(x, str)): print(i)
for i in sorted(x[1] for x in ids if not isinstance(x, str)): print('@' + i)
